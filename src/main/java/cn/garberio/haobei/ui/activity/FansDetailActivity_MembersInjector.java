/*
 * Assigns FansDetailActivity's mPresenter. Every injectMembers call fetches a presenter from the
 * held Provider and passes it to the static injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.FansDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FansDetailActivity_MembersInjector implements MembersInjector<FansDetailActivity> {
  private final Provider<FansDetailPresenter> mPresenterProvider;

  public FansDetailActivity_MembersInjector(Provider<FansDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FansDetailActivity> create(
      Provider<FansDetailPresenter> mPresenterProvider) {
    return new FansDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FansDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A single unchecked assignment, and the last call made on an instance wins.
   */
  public static void injectMPresenter(FansDetailActivity instance,
      FansDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
