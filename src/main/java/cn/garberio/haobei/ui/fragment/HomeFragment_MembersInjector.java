/*
 * Puts a HomePresenter into a HomeFragment: injectMembers pulls one from the stored provider and
 * injectMPresenter assigns it.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an HomeFragment from the given provider.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Set once in the constructor and read once per injectMembers call.
   */
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HomeFragment instance,
      HomePresenter mPresenter) {
    // Direct write, so the field must be visible from this package; any earlier value is lost.
    instance.mPresenter = mPresenter;
  }
}
