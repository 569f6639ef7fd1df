/*
 * Gives a MineInformationActivity a PersonalInformationPresenter, the type its mPresenter field
 * takes: injectMembers obtains one from the stored provider and injectMPresenter assigns it.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.PersonalInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineInformationActivity from the given provider.
 */
public final class MineInformationActivity_MembersInjector implements MembersInjector<MineInformationActivity> {
  private final Provider<PersonalInformationPresenter> mPresenterProvider;

  public MineInformationActivity_MembersInjector(Provider<PersonalInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineInformationActivity> create(
      Provider<PersonalInformationPresenter> mPresenterProvider) {
    return new MineInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineInformationActivity instance) {
    // Each call makes a new provider request; the binding behind the provider decides whether that
    // returns a shared presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineInformationActivity instance,
      PersonalInformationPresenter mPresenter) {
    // A null presenter is stored unchecked, and a null instance throws NullPointerException.
    instance.mPresenter = mPresenter;
  }
}
