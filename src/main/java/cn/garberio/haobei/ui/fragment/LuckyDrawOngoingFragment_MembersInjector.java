/*
 * Injects a LuckyDrawOngoingPresenter into a LuckyDrawOngoingFragment: the provider is held from
 * construction, and injectMembers pulls a presenter from it and writes it into the fragment's
 * mPresenter field.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.LuckyDrawOngoingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an LuckyDrawOngoingFragment from the given provider.
 */
public final class LuckyDrawOngoingFragment_MembersInjector implements MembersInjector<LuckyDrawOngoingFragment> {
  private final Provider<LuckyDrawOngoingPresenter> mPresenterProvider;

  public LuckyDrawOngoingFragment_MembersInjector(Provider<LuckyDrawOngoingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LuckyDrawOngoingFragment> create(
      Provider<LuckyDrawOngoingPresenter> mPresenterProvider) {
    return new LuckyDrawOngoingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LuckyDrawOngoingFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LuckyDrawOngoingFragment instance,
      LuckyDrawOngoingPresenter mPresenter) {
    // Plain field write with no null check; the field is assigned from another class, so in the
    // fragment it cannot be private.
    instance.mPresenter = mPresenter;
  }
}
