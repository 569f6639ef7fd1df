/*
 * Fills a PayResultActivity with a PayResultPresenter: injectMembers gets a presenter from the
 * stored provider and passes it to injectMPresenter to assign.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.PayResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an PayResultActivity from the given provider.
 */
public final class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<PayResultPresenter> mPresenterProvider;

  public PayResultActivity_MembersInjector(Provider<PayResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayResultActivity> create(
      Provider<PayResultPresenter> mPresenterProvider) {
    return new PayResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayResultActivity instance) {
    // One provider request per call; a throw from get leaves the field untouched.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PayResultActivity instance,
      PayResultPresenter mPresenter) {
    // Stores a null presenter unchecked and replaces any earlier one; a null instance throws
    // NullPointerException.
    instance.mPresenter = mPresenter;
  }
}
