/*
 * Sets the presenter on a LoginQuickActivity: create stores a provider, and injectMembers draws
 * one LoginPresenter from it per call and hands it to injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an LoginQuickActivity from the given provider.
 */
public final class LoginQuickActivity_MembersInjector implements MembersInjector<LoginQuickActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginQuickActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginQuickActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginQuickActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginQuickActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoginQuickActivity instance,
      LoginPresenter mPresenter) {
    // Writes the field directly, so mPresenter cannot be private; a null presenter is stored
    // unchecked, and a null instance throws NullPointerException.
    instance.mPresenter = mPresenter;
  }
}
