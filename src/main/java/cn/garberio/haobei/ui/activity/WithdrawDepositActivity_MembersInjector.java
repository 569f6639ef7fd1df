/*
 * Assigns a WithdrawDepositPresenter from a Dagger Provider to the mPresenter field of a
 * WithdrawDepositActivity when injectMembers runs.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.WithdrawDepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDepositActivity_MembersInjector implements MembersInjector<WithdrawDepositActivity> {
  /**
   * Stored once by the constructor and read on every injection; the injector holds no other state.
   */
  private final Provider<WithdrawDepositPresenter> mPresenterProvider;

  public WithdrawDepositActivity_MembersInjector(
      Provider<WithdrawDepositPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDepositActivity> create(
      Provider<WithdrawDepositPresenter> mPresenterProvider) {
    return new WithdrawDepositActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDepositActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithdrawDepositActivity instance,
      WithdrawDepositPresenter mPresenter) {
    // Replaces any earlier presenter on the activity; mPresenter must be accessible from this
    // package for the write to compile.
    instance.mPresenter = mPresenter;
  }
}
