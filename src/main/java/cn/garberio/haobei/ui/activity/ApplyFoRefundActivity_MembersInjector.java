/*
 * Gives an ApplyFoRefundActivity its mPresenter. injectMembers pulls a presenter from the stored
 * Provider each time it runs and passes it to the static injectMPresenter, which sets the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ApplyFoRefundPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyFoRefundActivity_MembersInjector implements MembersInjector<ApplyFoRefundActivity> {
  private final Provider<ApplyFoRefundPresenter> mPresenterProvider;

  public ApplyFoRefundActivity_MembersInjector(
      Provider<ApplyFoRefundPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyFoRefundActivity> create(
      Provider<ApplyFoRefundPresenter> mPresenterProvider) {
    return new ApplyFoRefundActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyFoRefundActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Also callable without the injector object, for instance when a presenter was obtained some
   * other way.
   */
  public static void injectMPresenter(ApplyFoRefundActivity instance,
      ApplyFoRefundPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
