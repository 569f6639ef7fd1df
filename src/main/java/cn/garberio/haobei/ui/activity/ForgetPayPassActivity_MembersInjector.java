/*
 * Wires a ForgetPayPassPresenter into a ForgetPayPassActivity. create or the constructor keeps the
 * provider, and each injectMembers call takes one presenter from it and passes it to
 * injectMPresenter, which sets the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ForgetPayPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ForgetPayPassActivity from the given provider.
 */
public final class ForgetPayPassActivity_MembersInjector implements MembersInjector<ForgetPayPassActivity> {
  private final Provider<ForgetPayPassPresenter> mPresenterProvider;

  public ForgetPayPassActivity_MembersInjector(Provider<ForgetPayPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPayPassActivity> create(
      Provider<ForgetPayPassPresenter> mPresenterProvider) {
    return new ForgetPayPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPayPassActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPayPassActivity instance,
      ForgetPayPassPresenter mPresenter) {
    // A plain field write with no null check, so mPresenter must be visible to this package, and a
    // null presenter is stored as given.
    instance.mPresenter = mPresenter;
  }
}
