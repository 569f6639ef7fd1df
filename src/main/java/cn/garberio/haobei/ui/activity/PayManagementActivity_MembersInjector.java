/*
 * Wires a PayManagementPresenter into a PayManagementActivity: create or the constructor keeps a
 * provider, injectMembers pulls one presenter per call, and injectMPresenter sets the activity's
 * field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.PayManagementPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an PayManagementActivity from the given provider.
 */
public final class PayManagementActivity_MembersInjector implements MembersInjector<PayManagementActivity> {
  /**
   * Final, so the injector is tied to one provider for its whole life.
   */
  private final Provider<PayManagementPresenter> mPresenterProvider;

  public PayManagementActivity_MembersInjector(Provider<PayManagementPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayManagementActivity> create(
      Provider<PayManagementPresenter> mPresenterProvider) {
    return new PayManagementActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayManagementActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PayManagementActivity instance,
      PayManagementPresenter mPresenter) {
    // Accessing mPresenter directly requires it to be non-private; any previous value is
    // overwritten.
    instance.mPresenter = mPresenter;
  }
}
