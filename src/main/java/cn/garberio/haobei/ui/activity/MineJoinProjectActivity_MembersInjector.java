/*
 * Puts a MineJoinProjectPresenter into a MineJoinProjectActivity: create wraps the given provider,
 * injectMembers pulls a presenter from it on each call, and injectMPresenter sets the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineJoinProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineJoinProjectActivity from the given provider.
 */
public final class MineJoinProjectActivity_MembersInjector implements MembersInjector<MineJoinProjectActivity> {
  private final Provider<MineJoinProjectPresenter> mPresenterProvider;

  public MineJoinProjectActivity_MembersInjector(Provider<MineJoinProjectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineJoinProjectActivity> create(
      Provider<MineJoinProjectPresenter> mPresenterProvider) {
    // Same result as calling the constructor, but typed as the MembersInjector interface.
    return new MineJoinProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineJoinProjectActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineJoinProjectActivity instance,
      MineJoinProjectPresenter mPresenter) {
    // A null instance makes this assignment throw NullPointerException.
    instance.mPresenter = mPresenter;
  }
}
