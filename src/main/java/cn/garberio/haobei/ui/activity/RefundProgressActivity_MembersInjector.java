/*
 * Puts a RefundProgressPresenter into a RefundProgressActivity, taking it from the stored provider
 * in injectMembers and writing it via injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.RefundProgressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an RefundProgressActivity from the given provider.
 */
public final class RefundProgressActivity_MembersInjector implements MembersInjector<RefundProgressActivity> {
  /**
   * Fixed at construction and read once per injectMembers call.
   */
  private final Provider<RefundProgressPresenter> mPresenterProvider;

  public RefundProgressActivity_MembersInjector(Provider<RefundProgressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RefundProgressActivity> create(
      Provider<RefundProgressPresenter> mPresenterProvider) {
    return new RefundProgressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundProgressActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Callable on its own with a presenter already in hand; a null argument is stored unchanged and
   * any earlier value is lost.
   */
  public static void injectMPresenter(RefundProgressActivity instance,
      RefundProgressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
