/*
 * Puts a ModifyPayPassPresenter into a ModifyPayPassFragment: the injector holds a provider and,
 * on each injectMembers, passes the provider's result to the static injectMPresenter, which writes
 * the field.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.ModifyPayPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ModifyPayPassFragment from the given provider.
 */
public final class ModifyPayPassFragment_MembersInjector implements MembersInjector<ModifyPayPassFragment> {
  /**
   * Final and set once in the constructor; nothing asks it for a presenter until injectMembers
   * runs.
   */
  private final Provider<ModifyPayPassPresenter> mPresenterProvider;

  public ModifyPayPassFragment_MembersInjector(Provider<ModifyPayPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPayPassFragment> create(
      Provider<ModifyPayPassPresenter> mPresenterProvider) {
    return new ModifyPayPassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPayPassFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ModifyPayPassFragment instance,
      ModifyPayPassPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
