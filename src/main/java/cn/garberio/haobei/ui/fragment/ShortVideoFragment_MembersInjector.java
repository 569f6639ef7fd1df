/*
 * Feeds ShortVideoFragment a ShortVideoPresenter: create wraps the provider in a new injector, and
 * injectMembers fetches a presenter from it and assigns mPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.ShortVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ShortVideoFragment from the given provider.
 */
public final class ShortVideoFragment_MembersInjector implements MembersInjector<ShortVideoFragment> {
  private final Provider<ShortVideoPresenter> mPresenterProvider;

  public ShortVideoFragment_MembersInjector(Provider<ShortVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShortVideoFragment> create(
      Provider<ShortVideoPresenter> mPresenterProvider) {
    return new ShortVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShortVideoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * An exception thrown by the provider leaves injectMembers before this method runs, so the field
   * stays untouched.
   */
  public static void injectMPresenter(ShortVideoFragment instance,
      ShortVideoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
