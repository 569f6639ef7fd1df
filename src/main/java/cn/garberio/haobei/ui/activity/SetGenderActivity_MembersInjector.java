/*
 * Puts a SettingGenderPresenter into a SetGenderActivity: injectMembers pulls one from the
 * provider held since construction and hands it to injectMPresenter, which sets the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SettingGenderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an SetGenderActivity from the given provider.
 */
public final class SetGenderActivity_MembersInjector implements MembersInjector<SetGenderActivity> {
  private final Provider<SettingGenderPresenter> mPresenterProvider;

  public SetGenderActivity_MembersInjector(Provider<SettingGenderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Equivalent to the constructor; the provider is not touched until injectMembers.
   */
  public static MembersInjector<SetGenderActivity> create(
      Provider<SettingGenderPresenter> mPresenterProvider) {
    return new SetGenderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetGenderActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SetGenderActivity instance,
      SettingGenderPresenter mPresenter) {
    // A null argument is stored as given, replacing any earlier presenter.
    instance.mPresenter = mPresenter;
  }
}
