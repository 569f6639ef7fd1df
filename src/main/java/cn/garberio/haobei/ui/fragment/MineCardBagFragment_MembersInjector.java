/*
 * Gives a MineCardBagFragment its MineCardBagPresenter: the stored provider supplies one presenter
 * per injectMembers call, and injectMPresenter assigns it.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.MineCardBagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MineCardBagFragment from the given provider.
 */
public final class MineCardBagFragment_MembersInjector implements MembersInjector<MineCardBagFragment> {
  private final Provider<MineCardBagPresenter> mPresenterProvider;

  public MineCardBagFragment_MembersInjector(Provider<MineCardBagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCardBagFragment> create(
      Provider<MineCardBagPresenter> mPresenterProvider) {
    return new MineCardBagFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCardBagFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider; it
   * overwrites whatever mPresenter held before.
   */
  public static void injectMPresenter(MineCardBagFragment instance,
      MineCardBagPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
