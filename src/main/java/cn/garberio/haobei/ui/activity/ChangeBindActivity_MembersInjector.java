/*
 * Supplies ChangeBindActivity's mPresenter. injectMembers requests a presenter from the kept
 * Provider and passes it along to the static injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ChangeBindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeBindActivity_MembersInjector implements MembersInjector<ChangeBindActivity> {
  private final Provider<ChangeBindPresenter> mPresenterProvider;

  public ChangeBindActivity_MembersInjector(Provider<ChangeBindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeBindActivity> create(
      Provider<ChangeBindPresenter> mPresenterProvider) {
    return new ChangeBindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeBindActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The presenter is stored exactly as given, with no copy and no check.
   */
  public static void injectMPresenter(ChangeBindActivity instance,
      ChangeBindPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
