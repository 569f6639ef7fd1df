/*
 * Puts a SearchPresenter into a SearchActivity: injectMembers gets one from the stored provider
 * and injectMPresenter assigns it.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an SearchActivity from the given provider.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    // Kept without validation; a null provider fails with a NullPointerException at the first
    // injectMembers call.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchActivity instance,
      SearchPresenter mPresenter) {
    // Overwrites any presenter set earlier, including one from a previous injection.
    instance.mPresenter = mPresenter;
  }
}
