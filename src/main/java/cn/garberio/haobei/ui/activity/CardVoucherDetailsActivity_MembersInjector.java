/*
 * Provides CardVoucherDetailsActivity with its mPresenter. injectMembers obtains a presenter from
 * the stored Provider on every call. The static injectMPresenter then assigns it, and other code
 * can reuse that step directly.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.CardVoucherDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardVoucherDetailsActivity_MembersInjector implements MembersInjector<CardVoucherDetailsActivity> {
  private final Provider<CardVoucherDetailsPresenter> mPresenterProvider;

  public CardVoucherDetailsActivity_MembersInjector(
      Provider<CardVoucherDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardVoucherDetailsActivity> create(
      Provider<CardVoucherDetailsPresenter> mPresenterProvider) {
    return new CardVoucherDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardVoucherDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * There is no null guard, so a null instance fails on the field write.
   */
  public static void injectMPresenter(CardVoucherDetailsActivity instance,
      CardVoucherDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
