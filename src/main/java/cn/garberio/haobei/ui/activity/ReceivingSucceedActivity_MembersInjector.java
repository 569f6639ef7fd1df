/*
 * Puts a ReceivingSucceedPresenter into a ReceivingSucceedActivity by reading the stored provider
 * in injectMembers and assigning the result through injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ReceivingSucceedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ReceivingSucceedActivity from the given provider.
 */
public final class ReceivingSucceedActivity_MembersInjector implements MembersInjector<ReceivingSucceedActivity> {
  private final Provider<ReceivingSucceedPresenter> mPresenterProvider;

  /**
   * No null check here; a null provider surfaces as a NullPointerException only when injectMembers
   * calls get().
   */
  public ReceivingSucceedActivity_MembersInjector(Provider<ReceivingSucceedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReceivingSucceedActivity> create(
      Provider<ReceivingSucceedPresenter> mPresenterProvider) {
    return new ReceivingSucceedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReceivingSucceedActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReceivingSucceedActivity instance,
      ReceivingSucceedPresenter mPresenter) {
    // Overwrites whatever presenter the activity held before; the field must be reachable from
    // this package.
    instance.mPresenter = mPresenter;
  }
}
