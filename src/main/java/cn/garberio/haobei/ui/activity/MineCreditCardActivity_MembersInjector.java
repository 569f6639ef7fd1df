/*
 * Equips a MineCreditCardActivity with a MineCreditCardPresenter: injectMembers gets the presenter
 * from the provider handed to create or the constructor, then passes it to injectMPresenter for
 * assignment.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MineCreditCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineCreditCardActivity from the given provider.
 */
public final class MineCreditCardActivity_MembersInjector implements MembersInjector<MineCreditCardActivity> {
  private final Provider<MineCreditCardPresenter> mPresenterProvider;

  public MineCreditCardActivity_MembersInjector(Provider<MineCreditCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCreditCardActivity> create(
      Provider<MineCreditCardPresenter> mPresenterProvider) {
    return new MineCreditCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCreditCardActivity instance) {
    // Provider errors escape from here before any write, so the activity's field keeps its old
    // value.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MineCreditCardActivity instance,
      MineCreditCardPresenter mPresenter) {
    // A null instance throws NullPointerException.
    instance.mPresenter = mPresenter;
  }
}
