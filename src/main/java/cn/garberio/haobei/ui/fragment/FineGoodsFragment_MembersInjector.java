/*
 * Puts a FineGoodsPresenter into a FineGoodsFragment: injectMembers reads the stored provider and
 * injectMPresenter writes the result to the field.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.FineGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an FineGoodsFragment from the given provider.
 */
public final class FineGoodsFragment_MembersInjector implements MembersInjector<FineGoodsFragment> {
  private final Provider<FineGoodsPresenter> mPresenterProvider;

  public FineGoodsFragment_MembersInjector(Provider<FineGoodsPresenter> mPresenterProvider) {
    // No check on the argument; a null provider throws a NullPointerException only when
    // injectMembers calls get().
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FineGoodsFragment> create(
      Provider<FineGoodsPresenter> mPresenterProvider) {
    return new FineGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FineGoodsFragment instance) {
    // Asks the provider anew on each call.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FineGoodsFragment instance,
      FineGoodsPresenter mPresenter) {
    // Replaces any presenter set before, null included.
    instance.mPresenter = mPresenter;
  }
}
