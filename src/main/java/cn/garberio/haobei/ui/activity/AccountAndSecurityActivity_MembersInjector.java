/*
 * Fills in the mPresenter field of an AccountAndSecurityActivity. A Provider is stored at
 * construction, and injectMembers takes one presenter from it per call. That presenter is handed
 * to the static injectMPresenter, which only assigns the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.AccountAndSecurityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAndSecurityActivity_MembersInjector implements MembersInjector<AccountAndSecurityActivity> {
  private final Provider<AccountAndSecurityPresenter> mPresenterProvider;

  public AccountAndSecurityActivity_MembersInjector(
      Provider<AccountAndSecurityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AccountAndSecurityActivity> create(
      Provider<AccountAndSecurityPresenter> mPresenterProvider) {
    return new AccountAndSecurityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AccountAndSecurityActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A static entry point, usable with a presenter already in hand and no Provider. It does no null
   * check of its own.
   */
  public static void injectMPresenter(AccountAndSecurityActivity instance,
      AccountAndSecurityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
