/*
 * Puts a SettingPresenter into a SettingActivity, reading it from the stored provider in
 * injectMembers and assigning it through injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an SettingActivity from the given provider.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    // Stored unchecked; a null provider only fails with a NullPointerException when injectMembers
    // calls get().
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The provider is asked once per call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingActivity instance,
      SettingPresenter mPresenter) {
    // Overwrites any previous presenter, null included.
    instance.mPresenter = mPresenter;
  }
}
