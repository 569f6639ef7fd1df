/*
 * Connects an InitiatorInfoActivity to an InitiatorInfoPresenter. create wraps the provider in a
 * new injector, injectMembers asks it for one presenter per call, and injectMPresenter stores that
 * presenter in the activity's field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.InitiatorInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an InitiatorInfoActivity from the given provider.
 */
public final class InitiatorInfoActivity_MembersInjector implements MembersInjector<InitiatorInfoActivity> {
  private final Provider<InitiatorInfoPresenter> mPresenterProvider;

  public InitiatorInfoActivity_MembersInjector(Provider<InitiatorInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InitiatorInfoActivity> create(
      Provider<InitiatorInfoPresenter> mPresenterProvider) {
    return new InitiatorInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InitiatorInfoActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A direct field assignment, so mPresenter cannot be private in the activity, and null is stored
   * without complaint.
   */
  public static void injectMPresenter(InitiatorInfoActivity instance,
      InitiatorInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
