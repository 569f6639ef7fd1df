/*
 * Puts a RefundAftermarketPresenter into a RefundAftermarketActivity: injectMembers takes one from
 * the provider given at construction and passes it to injectMPresenter, which sets the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.RefundAftermarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an RefundAftermarketActivity from the given provider.
 */
public final class RefundAftermarketActivity_MembersInjector implements MembersInjector<RefundAftermarketActivity> {
  private final Provider<RefundAftermarketPresenter> mPresenterProvider;

  public RefundAftermarketActivity_MembersInjector(Provider<RefundAftermarketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory equal to the constructor; nothing is fetched from the provider until injectMembers
   * runs.
   */
  public static MembersInjector<RefundAftermarketActivity> create(
      Provider<RefundAftermarketPresenter> mPresenterProvider) {
    return new RefundAftermarketActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RefundAftermarketActivity instance) {
    // The provider is queried on every call rather than once, so each injection assigns its
    // current result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RefundAftermarketActivity instance,
      RefundAftermarketPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
