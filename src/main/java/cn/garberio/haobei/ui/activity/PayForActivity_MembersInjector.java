/*
 * Injects a PayForPresenter into a PayForActivity: the provider stored by create is read in
 * injectMembers and the result written by injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.PayForPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an PayForActivity from the given provider.
 */
public final class PayForActivity_MembersInjector implements MembersInjector<PayForActivity> {
  private final Provider<PayForPresenter> mPresenterProvider;

  public PayForActivity_MembersInjector(Provider<PayForPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayForActivity> create(
      Provider<PayForPresenter> mPresenterProvider) {
    return new PayForActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayForActivity instance) {
    // Fetches again on each call, so repeat injections may swap the presenter, depending on the
    // provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PayForActivity instance,
      PayForPresenter mPresenter) {
    // A null instance throws NullPointerException here.
    instance.mPresenter = mPresenter;
  }
}
