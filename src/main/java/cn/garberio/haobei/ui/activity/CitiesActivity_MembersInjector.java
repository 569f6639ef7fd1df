/*
 * Assigns a CitiesPresenter to a CitiesActivity's mPresenter. Each injectMembers call gets one
 * from the stored Provider and hands it to the static injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.CitiesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitiesActivity_MembersInjector implements MembersInjector<CitiesActivity> {
  private final Provider<CitiesPresenter> mPresenterProvider;

  public CitiesActivity_MembersInjector(Provider<CitiesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CitiesActivity> create(
      Provider<CitiesPresenter> mPresenterProvider) {
    return new CitiesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CitiesActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A direct field write, so it replaces any value already set.
   */
  public static void injectMPresenter(CitiesActivity instance, CitiesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
