/*
 * Equips a WithdrawDepositInfoActivity with a WithdrawDepositInfoPresenter by setting its
 * mPresenter field, following Dagger's MembersInjector interface.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.WithdrawDepositInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDepositInfoActivity_MembersInjector implements MembersInjector<WithdrawDepositInfoActivity> {
  private final Provider<WithdrawDepositInfoPresenter> mPresenterProvider;

  public WithdrawDepositInfoActivity_MembersInjector(
      Provider<WithdrawDepositInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDepositInfoActivity> create(
      Provider<WithdrawDepositInfoPresenter> mPresenterProvider) {
    // Same as calling the constructor, but typed as the MembersInjector interface for callers that
    // only need injectMembers.
    return new WithdrawDepositInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDepositInfoActivity instance) {
    // One get() per call; the fetched presenter goes straight to the static setter below.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithdrawDepositInfoActivity instance,
      WithdrawDepositInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
