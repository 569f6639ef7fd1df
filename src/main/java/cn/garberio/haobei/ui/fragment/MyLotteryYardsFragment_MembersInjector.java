/*
 * Injects MyLotteryYardsFragment with a MyLotteryYardsPresenter drawn from the held provider on
 * each injectMembers call and stored in its mPresenter.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.MyLotteryYardsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MyLotteryYardsFragment from the given provider.
 */
public final class MyLotteryYardsFragment_MembersInjector implements MembersInjector<MyLotteryYardsFragment> {
  private final Provider<MyLotteryYardsPresenter> mPresenterProvider;

  public MyLotteryYardsFragment_MembersInjector(Provider<MyLotteryYardsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyLotteryYardsFragment> create(
      Provider<MyLotteryYardsPresenter> mPresenterProvider) {
    return new MyLotteryYardsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyLotteryYardsFragment instance) {
    // The fragment must already exist when this runs; this injector sets no member of it other
    // than mPresenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MyLotteryYardsFragment instance,
      MyLotteryYardsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
