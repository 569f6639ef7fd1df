/*
 * Writes a CertificationPresenter into a CertificationActivity's mPresenter. The Provider is held
 * from construction and asked once per injectMembers call, and the static injectMPresenter does
 * the assignment.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.CertificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationActivity_MembersInjector implements MembersInjector<CertificationActivity> {
  private final Provider<CertificationPresenter> mPresenterProvider;

  public CertificationActivity_MembersInjector(
      Provider<CertificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertificationActivity> create(
      Provider<CertificationPresenter> mPresenterProvider) {
    return new CertificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertificationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * It sets only this one field and touches nothing else on the activity.
   */
  public static void injectMPresenter(CertificationActivity instance,
      CertificationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
