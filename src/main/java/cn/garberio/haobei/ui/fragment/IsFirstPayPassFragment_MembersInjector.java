/*
 * Puts an IsFirstPayPassPresenter into an IsFirstPayPassFragment: injectMembers takes one from the
 * stored provider and passes it to injectMPresenter, which sets the field.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.IsFirstPayPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an IsFirstPayPassFragment from the given provider.
 */
public final class IsFirstPayPassFragment_MembersInjector implements MembersInjector<IsFirstPayPassFragment> {
  private final Provider<IsFirstPayPassPresenter> mPresenterProvider;

  public IsFirstPayPassFragment_MembersInjector(Provider<IsFirstPayPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; the provider is not queried until injectMembers.
   */
  public static MembersInjector<IsFirstPayPassFragment> create(
      Provider<IsFirstPayPassPresenter> mPresenterProvider) {
    return new IsFirstPayPassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IsFirstPayPassFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(IsFirstPayPassFragment instance,
      IsFirstPayPassPresenter mPresenter) {
    // Static, so a presenter already in hand can be set without an injector; null is stored as
    // given.
    instance.mPresenter = mPresenter;
  }
}
