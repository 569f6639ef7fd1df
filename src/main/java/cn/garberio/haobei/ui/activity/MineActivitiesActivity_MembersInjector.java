/*
 * Fills a MineActivitiesActivity with a MineActivitiesPresenter: the provider passed to create is
 * kept in a final field, and injectMembers reads it once per call before delegating the write to
 * injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineActivitiesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineActivitiesActivity from the given provider.
 */
public final class MineActivitiesActivity_MembersInjector implements MembersInjector<MineActivitiesActivity> {
  private final Provider<MineActivitiesPresenter> mPresenterProvider;

  public MineActivitiesActivity_MembersInjector(Provider<MineActivitiesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineActivitiesActivity> create(
      Provider<MineActivitiesPresenter> mPresenterProvider) {
    return new MineActivitiesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineActivitiesActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineActivitiesActivity instance,
      MineActivitiesPresenter mPresenter) {
    // Direct field access, so mPresenter must be visible within this package; whatever was there
    // before is replaced.
    instance.mPresenter = mPresenter;
  }
}
