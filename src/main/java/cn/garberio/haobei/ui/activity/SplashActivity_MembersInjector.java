/*
 * Puts a SplashPresenter into a SplashActivity: injectMembers gets one from the stored provider
 * and injectMPresenter writes it into the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an SplashActivity from the given provider.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; nothing is requested from the provider until injectMembers runs.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance,
      SplashPresenter mPresenter) {
    // Static, so it can set the field without any injector; the field must be visible in this
    // package.
    instance.mPresenter = mPresenter;
  }
}
