/*
 * Injects a SettingGenderPresenter, the type mPresenter is declared with here, into a
 * MineShareCodeActivity: injectMembers draws it from the stored provider and injectMPresenter
 * performs the write.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SettingGenderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineShareCodeActivity from the given provider.
 */
public final class MineShareCodeActivity_MembersInjector implements MembersInjector<MineShareCodeActivity> {
  private final Provider<SettingGenderPresenter> mPresenterProvider;

  public MineShareCodeActivity_MembersInjector(Provider<SettingGenderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineShareCodeActivity> create(
      Provider<SettingGenderPresenter> mPresenterProvider) {
    return new MineShareCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineShareCodeActivity instance) {
    // Fetches anew on every call, so reinjection may replace the presenter, depending on the
    // provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineShareCodeActivity instance,
      SettingGenderPresenter mPresenter) {
    // The field must not be private for this line to compile.
    instance.mPresenter = mPresenter;
  }
}
