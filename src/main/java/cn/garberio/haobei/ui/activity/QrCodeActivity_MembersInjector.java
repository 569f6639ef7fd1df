/*
 * Puts a QrCodePresenter into a QrCodeActivity: injectMembers pulls one from the stored provider
 * and injectMPresenter writes it to the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.QrCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an QrCodeActivity from the given provider.
 */
public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<QrCodePresenter> mPresenterProvider;

  public QrCodeActivity_MembersInjector(Provider<QrCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrCodeActivity> create(
      Provider<QrCodePresenter> mPresenterProvider) {
    return new QrCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    // Each call asks the provider anew, so repeated injection assigns whatever the provider
    // returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QrCodeActivity instance,
      QrCodePresenter mPresenter) {
    // A null argument is stored as it is.
    instance.mPresenter = mPresenter;
  }
}
