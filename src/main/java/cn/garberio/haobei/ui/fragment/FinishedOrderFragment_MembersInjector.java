/*
 * Puts a FinishedOrderPresenter into a FinishedOrderFragment by fetching it from the stored
 * provider in injectMembers and assigning it through injectMPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.FinishedOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an FinishedOrderFragment from the given provider.
 */
public final class FinishedOrderFragment_MembersInjector implements MembersInjector<FinishedOrderFragment> {
  private final Provider<FinishedOrderPresenter> mPresenterProvider;

  public FinishedOrderFragment_MembersInjector(Provider<FinishedOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor; the provider is only read later, inside injectMembers.
   */
  public static MembersInjector<FinishedOrderFragment> create(
      Provider<FinishedOrderPresenter> mPresenterProvider) {
    return new FinishedOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinishedOrderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FinishedOrderFragment instance,
      FinishedOrderPresenter mPresenter) {
    // Static, so callers holding a presenter can set the field without an injector; earlier values
    // are overwritten.
    instance.mPresenter = mPresenter;
  }
}
