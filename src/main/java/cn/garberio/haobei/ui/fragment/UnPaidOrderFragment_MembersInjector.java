/*
 * Fills UnPaidOrderFragment's mPresenter with an UnPaidOrderPresenter from the provider kept by
 * the injector, fetched again on every injectMembers.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.UnPaidOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an UnPaidOrderFragment from the given provider.
 */
public final class UnPaidOrderFragment_MembersInjector implements MembersInjector<UnPaidOrderFragment> {
  private final Provider<UnPaidOrderPresenter> mPresenterProvider;

  /**
   * A null provider is accepted here and only fails, with a NullPointerException, when
   * injectMembers calls get on it.
   */
  public UnPaidOrderFragment_MembersInjector(Provider<UnPaidOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnPaidOrderFragment> create(
      Provider<UnPaidOrderPresenter> mPresenterProvider) {
    return new UnPaidOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnPaidOrderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnPaidOrderFragment instance,
      UnPaidOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
