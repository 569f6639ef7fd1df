/*
 * Hands UnDeliverOrderFragment an UnDeliverOrderPresenter by storing a provider and, each time
 * injectMembers is called, writing the provider's result into the fragment's mPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.UnDeliverOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an UnDeliverOrderFragment from the given provider.
 */
public final class UnDeliverOrderFragment_MembersInjector implements MembersInjector<UnDeliverOrderFragment> {
  private final Provider<UnDeliverOrderPresenter> mPresenterProvider;

  public UnDeliverOrderFragment_MembersInjector(Provider<UnDeliverOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnDeliverOrderFragment> create(
      Provider<UnDeliverOrderPresenter> mPresenterProvider) {
    return new UnDeliverOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnDeliverOrderFragment instance) {
    // With a null instance, the write in injectMPresenter throws a NullPointerException only after
    // the provider has already been asked for a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnDeliverOrderFragment instance,
      UnDeliverOrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
