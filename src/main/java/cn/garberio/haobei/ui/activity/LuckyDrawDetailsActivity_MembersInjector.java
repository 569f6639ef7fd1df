/*
 * Gives a LuckyDrawDetailsActivity its LuckyDrawDetailsPresenter: injectMembers takes one instance
 * from the stored provider and passes it to injectMPresenter, which a caller may also invoke
 * directly with a ready presenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.LuckyDrawDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an LuckyDrawDetailsActivity from the given provider.
 */
public final class LuckyDrawDetailsActivity_MembersInjector implements MembersInjector<LuckyDrawDetailsActivity> {
  /**
   * Held for the injector's lifetime and read once per injectMembers call.
   */
  private final Provider<LuckyDrawDetailsPresenter> mPresenterProvider;

  public LuckyDrawDetailsActivity_MembersInjector(Provider<LuckyDrawDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LuckyDrawDetailsActivity> create(
      Provider<LuckyDrawDetailsPresenter> mPresenterProvider) {
    return new LuckyDrawDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LuckyDrawDetailsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LuckyDrawDetailsActivity instance,
      LuckyDrawDetailsPresenter mPresenter) {
    // Package-level access to mPresenter is required for this assignment to compile.
    instance.mPresenter = mPresenter;
  }
}
