/*
 * Sets the mPresenter field of an InformationPerfectActivity. The stored provider gives one
 * InformationPerfectPresenter on each injectMembers call, and injectMPresenter writes it into the
 * activity, replacing any presenter already there.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.InformationPerfectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an InformationPerfectActivity from the given provider.
 */
public final class InformationPerfectActivity_MembersInjector implements MembersInjector<InformationPerfectActivity> {
  private final Provider<InformationPerfectPresenter> mPresenterProvider;

  public InformationPerfectActivity_MembersInjector(Provider<InformationPerfectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InformationPerfectActivity> create(
      Provider<InformationPerfectPresenter> mPresenterProvider) {
    return new InformationPerfectActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The presenter is fetched first and assigned after, so a get() that throws leaves the
   * activity's earlier field value in place.
   */
  @Override
  public void injectMembers(InformationPerfectActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InformationPerfectActivity instance,
      InformationPerfectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
