/*
 * Injects a StartProjectPresenter into a StartProjectActivity's mPresenter field using Dagger's
 * MembersInjector and Provider types.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.StartProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartProjectActivity_MembersInjector implements MembersInjector<StartProjectActivity> {
  private final Provider<StartProjectPresenter> mPresenterProvider;

  public StartProjectActivity_MembersInjector(
      Provider<StartProjectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartProjectActivity> create(
      Provider<StartProjectPresenter> mPresenterProvider) {
    // Wraps the given provider in a new injector; nothing is fetched from it yet.
    return new StartProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartProjectActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StartProjectActivity instance,
      StartProjectPresenter mPresenter) {
    // Usable without an injector instance when a presenter is already at hand; it replaces
    // whatever mPresenter held.
    instance.mPresenter = mPresenter;
  }
}
