/*
 * Puts a FineGoodsPresenter into a DiscoverFragment, taking it from the stored provider in
 * injectMembers and assigning it through injectMPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.FineGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an DiscoverFragment from the given provider.
 */
public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  /**
   * Typed FineGoodsPresenter, the same presenter type FineGoodsFragment_MembersInjector takes;
   * whether both fragments get one shared instance depends on the provider each injector is given.
   */
  private final Provider<FineGoodsPresenter> mPresenterProvider;

  public DiscoverFragment_MembersInjector(Provider<FineGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscoverFragment> create(
      Provider<FineGoodsPresenter> mPresenterProvider) {
    return new DiscoverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DiscoverFragment instance,
      FineGoodsPresenter mPresenter) {
    // Overwrites any earlier value.
    instance.mPresenter = mPresenter;
  }
}
