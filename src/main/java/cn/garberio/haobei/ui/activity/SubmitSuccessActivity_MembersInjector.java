/*
 * Gives a SubmitSuccessActivity a SubmitSuccessfullyPresenter by writing it to the activity's
 * mPresenter field under Dagger's MembersInjector contract.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SubmitSuccessfullyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitSuccessActivity_MembersInjector implements MembersInjector<SubmitSuccessActivity> {
  private final Provider<SubmitSuccessfullyPresenter> mPresenterProvider;

  public SubmitSuccessActivity_MembersInjector(
      Provider<SubmitSuccessfullyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitSuccessActivity> create(
      Provider<SubmitSuccessfullyPresenter> mPresenterProvider) {
    // Factory returning the injector typed as MembersInjector of SubmitSuccessActivity rather than
    // the concrete class.
    return new SubmitSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitSuccessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SubmitSuccessActivity instance,
      SubmitSuccessfullyPresenter mPresenter) {
    // Plain assignment with no checks; whatever presenter is passed, null included, ends up in
    // mPresenter.
    instance.mPresenter = mPresenter;
  }
}
