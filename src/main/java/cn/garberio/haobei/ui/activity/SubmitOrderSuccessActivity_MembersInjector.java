/*
 * Sets a SubmitOrderSuccessActivity's mPresenter to a SubmitOrderSuccessPresenter taken from a
 * Dagger Provider when injectMembers is called.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.SubmitOrderSuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitOrderSuccessActivity_MembersInjector implements MembersInjector<SubmitOrderSuccessActivity> {
  /**
   * Final and assigned once in the constructor, so every injection by this injector draws from the
   * same provider.
   */
  private final Provider<SubmitOrderSuccessPresenter> mPresenterProvider;

  public SubmitOrderSuccessActivity_MembersInjector(
      Provider<SubmitOrderSuccessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubmitOrderSuccessActivity> create(
      Provider<SubmitOrderSuccessPresenter> mPresenterProvider) {
    return new SubmitOrderSuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubmitOrderSuccessActivity instance) {
    // Calls get() on each invocation, so injecting the same activity twice fetches the presenter
    // twice.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SubmitOrderSuccessActivity instance,
      SubmitOrderSuccessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
