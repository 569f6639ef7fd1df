/*
 * Assigns a MineCollectionPresenter to a MineCollectionActivity: the provider saved at
 * construction supplies the presenter in injectMembers, and injectMPresenter carries out the
 * single field assignment.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineCollectionActivity from the given provider.
 */
public final class MineCollectionActivity_MembersInjector implements MembersInjector<MineCollectionActivity> {
  private final Provider<MineCollectionPresenter> mPresenterProvider;

  public MineCollectionActivity_MembersInjector(Provider<MineCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCollectionActivity> create(
      Provider<MineCollectionPresenter> mPresenterProvider) {
    return new MineCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCollectionActivity instance) {
    // The lookup happens on each call, so injecting the same activity again may swap in a
    // different presenter, depending on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineCollectionActivity instance,
      MineCollectionPresenter mPresenter) {
    // Needs mPresenter to be non-private; a null presenter is not rejected.
    instance.mPresenter = mPresenter;
  }
}
