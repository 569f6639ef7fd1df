/*
 * Connects a MineAddressActivity to its MineAddressPresenter: injectMembers pulls a presenter from
 * the stored provider and injectMPresenter assigns it, the latter also usable on its own with an
 * existing presenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineAddressActivity from the given provider.
 */
public final class MineAddressActivity_MembersInjector implements MembersInjector<MineAddressActivity> {
  private final Provider<MineAddressPresenter> mPresenterProvider;

  public MineAddressActivity_MembersInjector(Provider<MineAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineAddressActivity> create(
      Provider<MineAddressPresenter> mPresenterProvider) {
    return new MineAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineAddressActivity instance) {
    // A failure inside the provider's get propagates out and leaves the field unchanged.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineAddressActivity instance,
      MineAddressPresenter mPresenter) {
    // No null check on either argument.
    instance.mPresenter = mPresenter;
  }
}
