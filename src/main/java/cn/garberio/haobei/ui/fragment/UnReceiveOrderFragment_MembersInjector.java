/*
 * Sets an UnReceiveOrderPresenter on UnReceiveOrderFragment: the injector keeps the provider
 * passed to create, and injectMembers gets one presenter from it and writes mPresenter through
 * injectMPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.UnReceiveOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an UnReceiveOrderFragment from the given provider.
 */
public final class UnReceiveOrderFragment_MembersInjector implements MembersInjector<UnReceiveOrderFragment> {
  private final Provider<UnReceiveOrderPresenter> mPresenterProvider;

  public UnReceiveOrderFragment_MembersInjector(Provider<UnReceiveOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnReceiveOrderFragment> create(
      Provider<UnReceiveOrderPresenter> mPresenterProvider) {
    return new UnReceiveOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnReceiveOrderFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UnReceiveOrderFragment instance,
      UnReceiveOrderPresenter mPresenter) {
    // The presenter is written as given, so passing null here leaves the fragment with a null
    // mPresenter.
    instance.mPresenter = mPresenter;
  }
}
