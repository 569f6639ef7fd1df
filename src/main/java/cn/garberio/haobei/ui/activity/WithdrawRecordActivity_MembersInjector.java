/*
 * Places a WithdrawRecordPresenter, obtained from a Dagger Provider, into a
 * WithdrawRecordActivity's mPresenter field on each injectMembers call.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.WithdrawRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordActivity_MembersInjector implements MembersInjector<WithdrawRecordActivity> {
  /**
   * Supplies presenters lazily; nothing is requested from it until injection.
   */
  private final Provider<WithdrawRecordPresenter> mPresenterProvider;

  public WithdrawRecordActivity_MembersInjector(
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawRecordActivity> create(
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    return new WithdrawRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawRecordActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithdrawRecordActivity instance,
      WithdrawRecordPresenter mPresenter) {
    // A static entry point so a presenter can be set without building an injector; the field is
    // written directly.
    instance.mPresenter = mPresenter;
  }
}
