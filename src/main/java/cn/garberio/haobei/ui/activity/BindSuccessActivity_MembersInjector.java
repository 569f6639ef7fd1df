/*
 * Fills a BindSuccessActivity's mPresenter. Each injectMembers call gets a presenter from the held
 * Provider and hands it to the static injectMPresenter for the field write.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.BindSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindSuccessActivity_MembersInjector implements MembersInjector<BindSuccessActivity> {
  private final Provider<BindSuccessPresenter> mPresenterProvider;

  public BindSuccessActivity_MembersInjector(Provider<BindSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindSuccessActivity> create(
      Provider<BindSuccessPresenter> mPresenterProvider) {
    return new BindSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindSuccessActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Calling this twice on one activity leaves the second presenter in place.
   */
  public static void injectMPresenter(BindSuccessActivity instance,
      BindSuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
