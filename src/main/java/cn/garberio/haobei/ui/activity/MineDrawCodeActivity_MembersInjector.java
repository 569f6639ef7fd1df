/*
 * Delivers a MineDrawCodePresenter to a MineDrawCodeActivity: the stored provider yields one
 * presenter per injectMembers call, and injectMPresenter writes it straight into the activity.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineDrawCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineDrawCodeActivity from the given provider.
 */
public final class MineDrawCodeActivity_MembersInjector implements MembersInjector<MineDrawCodeActivity> {
  private final Provider<MineDrawCodePresenter> mPresenterProvider;

  public MineDrawCodeActivity_MembersInjector(Provider<MineDrawCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineDrawCodeActivity> create(
      Provider<MineDrawCodePresenter> mPresenterProvider) {
    return new MineDrawCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineDrawCodeActivity instance) {
    // Calling this twice asks the provider twice; the second result replaces the first.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineDrawCodeActivity instance,
      MineDrawCodePresenter mPresenter) {
    // Relies on mPresenter being reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
