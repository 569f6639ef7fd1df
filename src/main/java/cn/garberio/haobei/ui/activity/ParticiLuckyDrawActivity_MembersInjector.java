/*
 * Sets a ParticiLuckyDrawPresenter on a ParticiLuckyDrawActivity: injectMembers takes one from the
 * provider held since construction and hands it to injectMPresenter, which is also callable alone
 * with an existing presenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ParticiLuckyDrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ParticiLuckyDrawActivity from the given provider.
 */
public final class ParticiLuckyDrawActivity_MembersInjector implements MembersInjector<ParticiLuckyDrawActivity> {
  private final Provider<ParticiLuckyDrawPresenter> mPresenterProvider;

  public ParticiLuckyDrawActivity_MembersInjector(Provider<ParticiLuckyDrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParticiLuckyDrawActivity> create(
      Provider<ParticiLuckyDrawPresenter> mPresenterProvider) {
    return new ParticiLuckyDrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParticiLuckyDrawActivity instance) {
    // If get throws, the exception leaves this method and the field stays as it was.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ParticiLuckyDrawActivity instance,
      ParticiLuckyDrawPresenter mPresenter) {
    // No null check on the presenter.
    instance.mPresenter = mPresenter;
  }
}
