/*
 * Gives a NameAuthenticationActivity its NameAuthenticationPresenter: the provider captured in the
 * constructor is read once per injectMembers call, and injectMPresenter stores the result on the
 * activity.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.NameAuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an NameAuthenticationActivity from the given provider.
 */
public final class NameAuthenticationActivity_MembersInjector implements MembersInjector<NameAuthenticationActivity> {
  private final Provider<NameAuthenticationPresenter> mPresenterProvider;

  public NameAuthenticationActivity_MembersInjector(Provider<NameAuthenticationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NameAuthenticationActivity> create(
      Provider<NameAuthenticationPresenter> mPresenterProvider) {
    return new NameAuthenticationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NameAuthenticationActivity instance) {
    // Injecting the same activity twice makes two provider requests, and the second presenter
    // replaces the first.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NameAuthenticationActivity instance,
      NameAuthenticationPresenter mPresenter) {
    // A null instance throws NullPointerException; a null presenter is kept as is.
    instance.mPresenter = mPresenter;
  }
}
