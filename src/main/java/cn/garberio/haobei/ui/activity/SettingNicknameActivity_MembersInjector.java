/*
 * Hands a NicknamePresenter to a SettingNicknameActivity by assigning the activity's mPresenter
 * field, following Dagger's MembersInjector contract.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.NicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingNicknameActivity_MembersInjector implements MembersInjector<SettingNicknameActivity> {
  private final Provider<NicknamePresenter> mPresenterProvider;

  public SettingNicknameActivity_MembersInjector(Provider<NicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingNicknameActivity> create(
      Provider<NicknamePresenter> mPresenterProvider) {
    // Static factory equivalent to the constructor, taking the same provider.
    return new SettingNicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingNicknameActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SettingNicknameActivity instance,
      NicknamePresenter mPresenter) {
    // Direct field write, so mPresenter must not be private in SettingNicknameActivity; the call
    // overwrites any presenter already set.
    instance.mPresenter = mPresenter;
  }
}
