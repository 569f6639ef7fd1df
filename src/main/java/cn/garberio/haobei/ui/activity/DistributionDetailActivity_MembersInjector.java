/*
 * Injects a DistributionDetailPresenter into a DistributionDetailActivity. injectMembers asks the
 * stored Provider for a presenter on each call. It then lets the static injectMPresenter perform
 * the single field assignment.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.DistributionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributionDetailActivity_MembersInjector implements MembersInjector<DistributionDetailActivity> {
  private final Provider<DistributionDetailPresenter> mPresenterProvider;

  public DistributionDetailActivity_MembersInjector(
      Provider<DistributionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DistributionDetailActivity> create(
      Provider<DistributionDetailPresenter> mPresenterProvider) {
    return new DistributionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DistributionDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A null instance fails on the write, because nothing is checked beforehand.
   */
  public static void injectMPresenter(DistributionDetailActivity instance,
      DistributionDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
