/*
 * Assigns NoticeFragment's mPresenter a NoticePresenter obtained from the provider given at
 * construction, with one provider call per injectMembers.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.NoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an NoticeFragment from the given provider.
 */
public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> mPresenterProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoticeFragment> create(
      Provider<NoticePresenter> mPresenterProvider) {
    return new NoticeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NoticeFragment instance,
      NoticePresenter mPresenter) {
    // Before this write the field holds whatever the fragment itself set, or null if it set
    // nothing.
    instance.mPresenter = mPresenter;
  }
}
