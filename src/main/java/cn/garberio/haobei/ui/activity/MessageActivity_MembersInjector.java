/*
 * Injects a MessagePresenter into a MessageActivity in two steps: injectMembers obtains the
 * presenter from the provider given to create, then injectMPresenter stores it on the activity.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an MessageActivity from the given provider.
 */
public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // Each call performs a fresh lookup, so the provider's binding decides whether repeated
    // injections share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageActivity instance,
      MessagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
