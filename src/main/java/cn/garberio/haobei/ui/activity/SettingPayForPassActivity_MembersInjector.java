/*
 * Fills the mPresenter field of a SettingPayForPassActivity with a SetPayPassPresenter obtained
 * from a Dagger Provider.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SetPayPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPayForPassActivity_MembersInjector implements MembersInjector<SettingPayForPassActivity> {
  /**
   * Held for the injector's lifetime and queried once per injectMembers call.
   */
  private final Provider<SetPayPassPresenter> mPresenterProvider;

  public SettingPayForPassActivity_MembersInjector(
      Provider<SetPayPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingPayForPassActivity> create(
      Provider<SetPayPassPresenter> mPresenterProvider) {
    return new SettingPayForPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingPayForPassActivity instance) {
    // Resolves the presenter at injection time, so the activity's field is set only after this
    // method returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingPayForPassActivity instance,
      SetPayPassPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
