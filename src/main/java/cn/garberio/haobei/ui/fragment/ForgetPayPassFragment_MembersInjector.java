/*
 * Puts a ForgetPayPassPresenter into a ForgetPayPassFragment: injectMembers gets one from the
 * provider held since construction and hands it to injectMPresenter, which sets the field.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.ForgetPayPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ForgetPayPassFragment from the given provider.
 */
public final class ForgetPayPassFragment_MembersInjector implements MembersInjector<ForgetPayPassFragment> {
  private final Provider<ForgetPayPassPresenter> mPresenterProvider;

  public ForgetPayPassFragment_MembersInjector(Provider<ForgetPayPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPayPassFragment> create(
      Provider<ForgetPayPassPresenter> mPresenterProvider) {
    return new ForgetPayPassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPayPassFragment instance) {
    // Each call asks the provider again, so a repeat injection replaces the presenter with its
    // current result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPayPassFragment instance,
      ForgetPayPassPresenter mPresenter) {
    // A null argument is stored unchanged.
    instance.mPresenter = mPresenter;
  }
}
