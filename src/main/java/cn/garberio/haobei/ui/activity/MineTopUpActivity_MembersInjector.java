/*
 * Sets a MineCreditCardPresenter, the type declared for this activity's mPresenter, on a
 * MineTopUpActivity: the provider from create feeds injectMembers, which delegates the assignment
 * to injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineCreditCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineTopUpActivity from the given provider.
 */
public final class MineTopUpActivity_MembersInjector implements MembersInjector<MineTopUpActivity> {
  private final Provider<MineCreditCardPresenter> mPresenterProvider;

  public MineTopUpActivity_MembersInjector(Provider<MineCreditCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineTopUpActivity> create(
      Provider<MineCreditCardPresenter> mPresenterProvider) {
    return new MineTopUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineTopUpActivity instance) {
    // If the provider's get throws, the exception propagates and nothing is written.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineTopUpActivity instance,
      MineCreditCardPresenter mPresenter) {
    // Replaces any earlier presenter without checking for null.
    instance.mPresenter = mPresenter;
  }
}
