/*
 * Assigns a BannerListActivity's mPresenter. The Provider given to create or the constructor is
 * queried once per injectMembers call, and the static injectMPresenter writes the result.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.BannerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerListActivity_MembersInjector implements MembersInjector<BannerListActivity> {
  private final Provider<BannerListPresenter> mPresenterProvider;

  public BannerListActivity_MembersInjector(Provider<BannerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BannerListActivity> create(
      Provider<BannerListPresenter> mPresenterProvider) {
    return new BannerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BannerListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Performs no checks, so both the instance and the presenter are used exactly as passed.
   */
  public static void injectMPresenter(BannerListActivity instance,
      BannerListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
