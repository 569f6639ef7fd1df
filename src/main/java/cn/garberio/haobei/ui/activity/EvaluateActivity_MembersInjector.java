/*
 * Gives an EvaluateActivity its mPresenter. The Provider is queried once per injectMembers call,
 * and the value goes through the static injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.EvaluatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluateActivity_MembersInjector implements MembersInjector<EvaluateActivity> {
  private final Provider<EvaluatePresenter> mPresenterProvider;

  public EvaluateActivity_MembersInjector(Provider<EvaluatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluateActivity> create(
      Provider<EvaluatePresenter> mPresenterProvider) {
    return new EvaluateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluateActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * It overwrites any presenter already held by the activity.
   */
  public static void injectMPresenter(EvaluateActivity instance,
      EvaluatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
