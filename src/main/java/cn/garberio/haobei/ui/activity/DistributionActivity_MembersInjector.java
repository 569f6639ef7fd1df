/*
 * Fills DistributionActivity's mPresenter from the held Provider. injectMembers takes one
 * presenter per call and delegates the assignment to the static injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.DistributionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributionActivity_MembersInjector implements MembersInjector<DistributionActivity> {
  private final Provider<DistributionPresenter> mPresenterProvider;

  public DistributionActivity_MembersInjector(Provider<DistributionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DistributionActivity> create(
      Provider<DistributionPresenter> mPresenterProvider) {
    return new DistributionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DistributionActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * It only sets the field, and its outcome depends entirely on the arguments passed in.
   */
  public static void injectMPresenter(DistributionActivity instance,
      DistributionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
