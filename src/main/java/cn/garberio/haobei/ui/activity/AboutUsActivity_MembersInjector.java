/*
 * Gives an AboutUsActivity its presenter. The provider stored at construction is asked for one
 * presenter per injectMembers call, and injectMPresenter writes it into the activity's field, so
 * mPresenter is null until injection runs.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.AboutUsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an AboutUsActivity from the given provider.
 */
public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AboutUsPresenter> mPresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<AboutUsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor: the provider is stored as given, with no null check, so a null
   * provider fails only when injectMembers calls it.
   */
  public static MembersInjector<AboutUsActivity> create(
      Provider<AboutUsPresenter> mPresenterProvider) {
    return new AboutUsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // One get() per call; whether activities share a presenter is up to the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AboutUsActivity instance,
      AboutUsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
