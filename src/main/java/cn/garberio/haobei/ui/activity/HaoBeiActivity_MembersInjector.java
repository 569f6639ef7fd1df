/*
 * Supplies a HaoBeiActivity with a HaoBeiPresenter. injectMembers draws one presenter from the
 * provider given at construction and hands it to injectMPresenter, which overwrites the activity's
 * field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.HaoBeiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an HaoBeiActivity from the given provider.
 */
public final class HaoBeiActivity_MembersInjector implements MembersInjector<HaoBeiActivity> {
  private final Provider<HaoBeiPresenter> mPresenterProvider;

  public HaoBeiActivity_MembersInjector(Provider<HaoBeiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HaoBeiActivity> create(
      Provider<HaoBeiPresenter> mPresenterProvider) {
    return new HaoBeiActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HaoBeiActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HaoBeiActivity instance,
      HaoBeiPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
