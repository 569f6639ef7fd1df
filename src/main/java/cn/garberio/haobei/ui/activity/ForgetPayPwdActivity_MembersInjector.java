/*
 * Injects a ForgetPayPwdActivity. The provider held since construction yields one
 * ForgetPayPwdPresenter on each injectMembers call, and injectMPresenter assigns it to the
 * activity's mPresenter, which must happen before the activity uses it.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ForgetPayPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ForgetPayPwdActivity from the given provider.
 */
public final class ForgetPayPwdActivity_MembersInjector implements MembersInjector<ForgetPayPwdActivity> {
  private final Provider<ForgetPayPwdPresenter> mPresenterProvider;

  public ForgetPayPwdActivity_MembersInjector(Provider<ForgetPayPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPayPwdActivity> create(
      Provider<ForgetPayPwdPresenter> mPresenterProvider) {
    return new ForgetPayPwdActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Injecting the same activity twice replaces its presenter with the result of a second get().
   */
  @Override
  public void injectMembers(ForgetPayPwdActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPayPwdActivity instance,
      ForgetPayPwdPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
