/*
 * Provides an UploadCertificateActivity with its UploadCertificatePresenter, assigned to
 * mPresenter from a Dagger Provider during injectMembers.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.UploadCertificatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadCertificateActivity_MembersInjector implements MembersInjector<UploadCertificateActivity> {
  private final Provider<UploadCertificatePresenter> mPresenterProvider;

  public UploadCertificateActivity_MembersInjector(
      Provider<UploadCertificatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadCertificateActivity> create(
      Provider<UploadCertificatePresenter> mPresenterProvider) {
    return new UploadCertificateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadCertificateActivity instance) {
    // Fetches the presenter and passes it to injectMPresenter, which performs the single field
    // write.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UploadCertificateActivity instance,
      UploadCertificatePresenter mPresenter) {
    // Requires mPresenter to be visible from this package, since it is set directly rather than
    // through a setter.
    instance.mPresenter = mPresenter;
  }
}
