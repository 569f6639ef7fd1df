/*
 * Puts a HomeItemPresenter into a HomeItemFragment, taking it from the stored provider in
 * injectMembers and writing it through injectMPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.HomeItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an HomeItemFragment from the given provider.
 */
public final class HomeItemFragment_MembersInjector implements MembersInjector<HomeItemFragment> {
  private final Provider<HomeItemPresenter> mPresenterProvider;

  public HomeItemFragment_MembersInjector(Provider<HomeItemPresenter> mPresenterProvider) {
    // Stored without a check; a null provider fails with a NullPointerException at the first
    // injectMembers call.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeItemFragment> create(
      Provider<HomeItemPresenter> mPresenterProvider) {
    return new HomeItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeItemFragment instance) {
    // get() runs on every call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeItemFragment instance,
      HomeItemPresenter mPresenter) {
    // Overwrites any earlier presenter, null included.
    instance.mPresenter = mPresenter;
  }
}
