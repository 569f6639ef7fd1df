/*
 * Hands a MyPaymentPresenter to a MyPaymentActivity: injectMembers requests it from the provider
 * kept by create and passes it on to injectMPresenter, which assigns the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MyPaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MyPaymentActivity from the given provider.
 */
public final class MyPaymentActivity_MembersInjector implements MembersInjector<MyPaymentActivity> {
  private final Provider<MyPaymentPresenter> mPresenterProvider;

  public MyPaymentActivity_MembersInjector(Provider<MyPaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPaymentActivity> create(
      Provider<MyPaymentPresenter> mPresenterProvider) {
    return new MyPaymentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPaymentActivity instance) {
    // Provider failures propagate from here before the field is touched.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyPaymentActivity instance,
      MyPaymentPresenter mPresenter) {
    // Needs mPresenter to be visible in this package; null is stored unchecked.
    instance.mPresenter = mPresenter;
  }
}
