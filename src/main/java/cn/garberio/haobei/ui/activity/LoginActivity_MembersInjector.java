/*
 * Gives a LoginActivity its LoginPresenter. Each injectMembers call takes one presenter from the
 * provider held since construction and passes it to injectMPresenter, which assigns the activity's
 * mPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an LoginActivity from the given provider.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  /**
   * Keeps the provider without calling it; no presenter is made until injectMembers runs.
   */
  public LoginActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoginActivity instance,
      LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
