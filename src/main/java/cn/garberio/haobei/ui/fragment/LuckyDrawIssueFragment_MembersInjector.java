/*
 * Sets the fragment's mPresenter from a Provider of LuckyDrawOngoingPresenter. The constructor or
 * create keeps the provider, and each injectMembers call asks it for one presenter and hands that
 * to injectMPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.LuckyDrawOngoingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an LuckyDrawIssueFragment from the given provider.
 */
public final class LuckyDrawIssueFragment_MembersInjector implements MembersInjector<LuckyDrawIssueFragment> {
  private final Provider<LuckyDrawOngoingPresenter> mPresenterProvider;

  public LuckyDrawIssueFragment_MembersInjector(Provider<LuckyDrawOngoingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LuckyDrawIssueFragment> create(
      Provider<LuckyDrawOngoingPresenter> mPresenterProvider) {
    return new LuckyDrawIssueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LuckyDrawIssueFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one presenter
    // depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LuckyDrawIssueFragment instance,
      LuckyDrawOngoingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
