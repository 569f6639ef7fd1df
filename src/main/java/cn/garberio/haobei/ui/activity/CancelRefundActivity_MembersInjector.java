/*
 * Sets CancelRefundActivity's mPresenter using the Provider stored at construction. injectMembers
 * calls get() per injection and routes the value through the static injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.CancelRefundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelRefundActivity_MembersInjector implements MembersInjector<CancelRefundActivity> {
  private final Provider<CancelRefundPresenter> mPresenterProvider;

  public CancelRefundActivity_MembersInjector(
      Provider<CancelRefundPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelRefundActivity> create(
      Provider<CancelRefundPresenter> mPresenterProvider) {
    return new CancelRefundActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelRefundActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Whether repeated injections share one presenter depends only on what the Provider returns, not
   * on this method.
   */
  public static void injectMPresenter(CancelRefundActivity instance,
      CancelRefundPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
