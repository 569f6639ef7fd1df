/*
 * Puts a CommentsPresenter into a CommentsFragment: injectMembers pulls one from the stored
 * provider and passes it to injectMPresenter, which assigns the fragment's field.
 */
package cn.garberio.haobei.ui.fragment;

import cn.garberio.haobei.ui.presenter.CommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an CommentsFragment from the given provider.
 */
public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<CommentsPresenter> mPresenterProvider;

  public CommentsFragment_MembersInjector(Provider<CommentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentsFragment> create(
      Provider<CommentsPresenter> mPresenterProvider) {
    return new CommentsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // get() is called on every injection, so injecting twice leaves the second result in place.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CommentsFragment instance,
      CommentsPresenter mPresenter) {
    // A null presenter is stored as it is.
    instance.mPresenter = mPresenter;
  }
}
