/*
 * Sets EvaluationAllActivity's mPresenter. injectMembers pulls a presenter from the Provider
 * stored at construction and hands it to the static injectMPresenter, which does the field write.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.EvaluationAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationAllActivity_MembersInjector implements MembersInjector<EvaluationAllActivity> {
  private final Provider<EvaluationAllPresenter> mPresenterProvider;

  public EvaluationAllActivity_MembersInjector(
      Provider<EvaluationAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationAllActivity> create(
      Provider<EvaluationAllPresenter> mPresenterProvider) {
    return new EvaluationAllActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationAllActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable directly with any presenter value, since it neither checks nor copies its input.
   */
  public static void injectMPresenter(EvaluationAllActivity instance,
      EvaluationAllPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
