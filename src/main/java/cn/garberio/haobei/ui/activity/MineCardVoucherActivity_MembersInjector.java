/*
 * Sets up a MineCardVoucherActivity with a MineCardVoucherPresenter: create wraps the provider in
 * a new injector, injectMembers fetches one presenter per call, and injectMPresenter writes it
 * into the activity's field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineCardVoucherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineCardVoucherActivity from the given provider.
 */
public final class MineCardVoucherActivity_MembersInjector implements MembersInjector<MineCardVoucherActivity> {
  /**
   * Final, so the injector always draws from the provider it was built with.
   */
  private final Provider<MineCardVoucherPresenter> mPresenterProvider;

  public MineCardVoucherActivity_MembersInjector(Provider<MineCardVoucherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCardVoucherActivity> create(
      Provider<MineCardVoucherPresenter> mPresenterProvider) {
    return new MineCardVoucherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCardVoucherActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineCardVoucherActivity instance,
      MineCardVoucherPresenter mPresenter) {
    // Replaces the field outright; a null presenter is stored as given.
    instance.mPresenter = mPresenter;
  }
}
