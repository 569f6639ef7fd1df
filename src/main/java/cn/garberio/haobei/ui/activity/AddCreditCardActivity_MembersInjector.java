/*
 * Injects a MineCreditCardPresenter, not a presenter named after the activity, into
 * AddCreditCardActivity's mPresenter. injectMembers fetches one from the held Provider on each
 * call and delegates the write to the static injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineCreditCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCreditCardActivity_MembersInjector implements MembersInjector<AddCreditCardActivity> {
  private final Provider<MineCreditCardPresenter> mPresenterProvider;

  public AddCreditCardActivity_MembersInjector(
      Provider<MineCreditCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddCreditCardActivity> create(
      Provider<MineCreditCardPresenter> mPresenterProvider) {
    return new AddCreditCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddCreditCardActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field's type must accept MineCreditCardPresenter, since that is the type this method
   * assigns.
   */
  public static void injectMPresenter(AddCreditCardActivity instance,
      MineCreditCardPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
