/*
 * Supplies SettingInformationActivity with a SettingGenderPresenter through Dagger's
 * MembersInjector contract, writing it into the activity's mPresenter field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SettingGenderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingInformationActivity_MembersInjector implements MembersInjector<SettingInformationActivity> {
  /**
   * Source of the presenter; it is asked only when injectMembers runs, not when the injector is
   * built.
   */
  private final Provider<SettingGenderPresenter> mPresenterProvider;

  public SettingInformationActivity_MembersInjector(
      Provider<SettingGenderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingInformationActivity> create(
      Provider<SettingGenderPresenter> mPresenterProvider) {
    return new SettingInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingInformationActivity instance) {
    // Pulls one presenter from the provider per call and delegates the assignment to the static
    // helper.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingInformationActivity instance,
      SettingGenderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
