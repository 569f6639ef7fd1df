/*
 * Sets a MineCreditCardPresenter, as declared for this activity's mPresenter, on a
 * MineWithdrawalActivity: injectMembers takes one from the provider stored at construction and
 * hands it to injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineCreditCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineWithdrawalActivity from the given provider.
 */
public final class MineWithdrawalActivity_MembersInjector implements MembersInjector<MineWithdrawalActivity> {
  private final Provider<MineCreditCardPresenter> mPresenterProvider;

  public MineWithdrawalActivity_MembersInjector(Provider<MineCreditCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineWithdrawalActivity> create(
      Provider<MineCreditCardPresenter> mPresenterProvider) {
    return new MineWithdrawalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineWithdrawalActivity instance) {
    // One provider request per call; repeat injections may therefore yield a different presenter,
    // depending on the binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineWithdrawalActivity instance,
      MineCreditCardPresenter mPresenter) {
    // A null instance throws NullPointerException.
    instance.mPresenter = mPresenter;
  }
}
