/*
 * Puts an IsSettingPayPassPresenter into an IsSettingPayPassFragment by reading the stored
 * provider in injectMembers and assigning the result through injectMPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.IsSettingPayPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an IsSettingPayPassFragment from the given provider.
 */
public final class IsSettingPayPassFragment_MembersInjector implements MembersInjector<IsSettingPayPassFragment> {
  private final Provider<IsSettingPayPassPresenter> mPresenterProvider;

  public IsSettingPayPassFragment_MembersInjector(Provider<IsSettingPayPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IsSettingPayPassFragment> create(
      Provider<IsSettingPayPassPresenter> mPresenterProvider) {
    return new IsSettingPayPassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IsSettingPayPassFragment instance) {
    // The provider is asked on every call, so a second injection replaces the presenter with
    // whatever it returns then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(IsSettingPayPassFragment instance,
      IsSettingPayPassPresenter mPresenter) {
    // The field is written directly and must be visible from this package.
    instance.mPresenter = mPresenter;
  }
}
