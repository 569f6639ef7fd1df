/*
 * Puts a NicknamePresenter into a SetPersionInformationActivity: injectMembers takes one from the
 * stored provider and passes it to injectMPresenter, which writes the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.NicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an SetPersionInformationActivity from the given provider.
 */
public final class SetPersionInformationActivity_MembersInjector implements MembersInjector<SetPersionInformationActivity> {
  /**
   * Typed NicknamePresenter, so that is the only presenter type this injector can hand the
   * activity.
   */
  private final Provider<NicknamePresenter> mPresenterProvider;

  public SetPersionInformationActivity_MembersInjector(Provider<NicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPersionInformationActivity> create(
      Provider<NicknamePresenter> mPresenterProvider) {
    return new SetPersionInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPersionInformationActivity instance) {
    // Calls get() on every injection, so a repeat injection overwrites the earlier presenter with
    // the provider's current result.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SetPersionInformationActivity instance,
      NicknamePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
