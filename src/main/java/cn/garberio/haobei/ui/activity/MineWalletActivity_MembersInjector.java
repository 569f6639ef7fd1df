/*
 * Supplies a MineWalletActivity with a MineWalletPresenter by reading the stored provider in
 * injectMembers and passing the result to injectMPresenter, which callers can also use directly
 * with a ready presenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineWalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineWalletActivity from the given provider.
 */
public final class MineWalletActivity_MembersInjector implements MembersInjector<MineWalletActivity> {
  private final Provider<MineWalletPresenter> mPresenterProvider;

  public MineWalletActivity_MembersInjector(Provider<MineWalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineWalletActivity> create(
      Provider<MineWalletPresenter> mPresenterProvider) {
    return new MineWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineWalletActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineWalletActivity instance,
      MineWalletPresenter mPresenter) {
    // No null check; direct field access means mPresenter is at least package-visible.
    instance.mPresenter = mPresenter;
  }
}
