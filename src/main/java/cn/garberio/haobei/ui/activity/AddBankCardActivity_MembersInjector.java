/*
 * Sets an AddBankCardActivity's mPresenter from a stored Provider. injectMembers calls get() once
 * per injection and passes the result to the static injectMPresenter, which does the plain field
 * assignment.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.AddBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardActivity_MembersInjector implements MembersInjector<AddBankCardActivity> {
  private final Provider<AddBankCardPresenter> mPresenterProvider;

  public AddBankCardActivity_MembersInjector(Provider<AddBankCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddBankCardActivity> create(
      Provider<AddBankCardPresenter> mPresenterProvider) {
    return new AddBankCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddBankCardActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * It writes whatever presenter it is given, null included, and does not check the instance
   * first.
   */
  public static void injectMPresenter(AddBankCardActivity instance,
      AddBankCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
