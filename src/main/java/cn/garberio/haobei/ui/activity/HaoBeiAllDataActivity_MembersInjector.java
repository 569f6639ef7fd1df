/*
 * Fills a HaoBeiAllDataActivity's mPresenter with a HaoBeiPresenter, the same presenter type
 * HaoBeiActivity_MembersInjector injects. Each injectMembers call pulls one from the stored
 * provider and assigns it through injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.HaoBeiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an HaoBeiAllDataActivity from the given provider.
 */
public final class HaoBeiAllDataActivity_MembersInjector implements MembersInjector<HaoBeiAllDataActivity> {
  /**
   * Read only in injectMembers, with one get() per injected activity; the provider decides whether
   * the two screens share one presenter.
   */
  private final Provider<HaoBeiPresenter> mPresenterProvider;

  public HaoBeiAllDataActivity_MembersInjector(Provider<HaoBeiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HaoBeiAllDataActivity> create(
      Provider<HaoBeiPresenter> mPresenterProvider) {
    return new HaoBeiAllDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HaoBeiAllDataActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HaoBeiAllDataActivity instance,
      HaoBeiPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
