/*
 * Injects a WithdrawResultPresenter into a WithdrawResultActivity by assigning its mPresenter
 * field through Dagger's MembersInjector interface.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.WithdrawResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawResultActivity_MembersInjector implements MembersInjector<WithdrawResultActivity> {
  private final Provider<WithdrawResultPresenter> mPresenterProvider;

  public WithdrawResultActivity_MembersInjector(
      Provider<WithdrawResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawResultActivity> create(
      Provider<WithdrawResultPresenter> mPresenterProvider) {
    // Builds a new injector around the provider on every call; instances are not cached here.
    return new WithdrawResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawResultActivity instance) {
    // Asks the provider for a presenter, then hands both activity and presenter to
    // injectMPresenter for the assignment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithdrawResultActivity instance,
      WithdrawResultPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
