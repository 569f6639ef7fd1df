/*
 * Injects a SettingPassValidationPresenter, the type of mPresenter on a
 * ModifyOrSettingPassActivity, into that activity: create keeps the given provider, injectMembers
 * fetches one presenter per call, and injectMPresenter writes it.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SettingPassValidationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ModifyOrSettingPassActivity from the given provider.
 */
public final class ModifyOrSettingPassActivity_MembersInjector implements MembersInjector<ModifyOrSettingPassActivity> {
  /**
   * Final and set once in the constructor, so every injection reads the same provider.
   */
  private final Provider<SettingPassValidationPresenter> mPresenterProvider;

  public ModifyOrSettingPassActivity_MembersInjector(Provider<SettingPassValidationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyOrSettingPassActivity> create(
      Provider<SettingPassValidationPresenter> mPresenterProvider) {
    return new ModifyOrSettingPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyOrSettingPassActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ModifyOrSettingPassActivity instance,
      SettingPassValidationPresenter mPresenter) {
    // Overwrites the field with whatever is passed, null included.
    instance.mPresenter = mPresenter;
  }
}
