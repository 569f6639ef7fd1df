/*
 * Puts a SearchProgramPresenter into a SearchProgramActivity by fetching it from the stored
 * provider in injectMembers and assigning it through injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SearchProgramPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an SearchProgramActivity from the given provider.
 */
public final class SearchProgramActivity_MembersInjector implements MembersInjector<SearchProgramActivity> {
  private final Provider<SearchProgramPresenter> mPresenterProvider;

  public SearchProgramActivity_MembersInjector(Provider<SearchProgramPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchProgramActivity> create(
      Provider<SearchProgramPresenter> mPresenterProvider) {
    return new SearchProgramActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchProgramActivity instance) {
    // get() runs on each call, so injecting the same activity again replaces its presenter with
    // the provider's current result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchProgramActivity instance,
      SearchProgramPresenter mPresenter) {
    // Direct write, so the field must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
