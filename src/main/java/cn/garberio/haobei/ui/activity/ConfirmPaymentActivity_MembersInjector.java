/*
 * Sets ConfirmPaymentActivity's mPresenter. The Provider given at construction is called on every
 * injectMembers, and the presenter returned is written by the static injectMPresenter, which can
 * also be called on its own.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ConfirmPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPaymentActivity_MembersInjector implements MembersInjector<ConfirmPaymentActivity> {
  private final Provider<ConfirmPaymentPresenter> mPresenterProvider;

  public ConfirmPaymentActivity_MembersInjector(
      Provider<ConfirmPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmPaymentActivity> create(
      Provider<ConfirmPaymentPresenter> mPresenterProvider) {
    return new ConfirmPaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmPaymentActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * No validation happens here, so a null presenter is stored unchanged.
   */
  public static void injectMPresenter(ConfirmPaymentActivity instance,
      ConfirmPaymentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
