/*
 * Wires a MinePresenter into MineFragment's mPresenter, taking a presenter from the provider
 * passed to create or the constructor each time injectMembers runs.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineFragment from the given provider.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    // Same result as calling the constructor; the factory returns the injector typed as a
    // MembersInjector of MineFragment.
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineFragment instance,
      MinePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
