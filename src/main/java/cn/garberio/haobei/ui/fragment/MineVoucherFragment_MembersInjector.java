/*
 * Supplies MineVoucherFragment with a MineVoucherFragmentPresenter: the provider is kept in a
 * final field, and injectMembers gets a presenter from it and stores it in the fragment's
 * mPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.MineVoucherFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineVoucherFragment from the given provider.
 */
public final class MineVoucherFragment_MembersInjector implements MembersInjector<MineVoucherFragment> {
  private final Provider<MineVoucherFragmentPresenter> mPresenterProvider;

  public MineVoucherFragment_MembersInjector(Provider<MineVoucherFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineVoucherFragment> create(
      Provider<MineVoucherFragmentPresenter> mPresenterProvider) {
    return new MineVoucherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineVoucherFragment instance) {
    // Injecting the same fragment twice replaces its presenter with whatever the provider returns
    // the second time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineVoucherFragment instance,
      MineVoucherFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
