/*
 * Injects a HelpFeedbackActivity with a HelpFeedbakPresenter. The provider passed to create or the
 * constructor is kept, and injectMembers takes one presenter from it per call and hands it to
 * injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.HelpFeedbakPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an HelpFeedbackActivity from the given provider.
 */
public final class HelpFeedbackActivity_MembersInjector implements MembersInjector<HelpFeedbackActivity> {
  private final Provider<HelpFeedbakPresenter> mPresenterProvider;

  public HelpFeedbackActivity_MembersInjector(Provider<HelpFeedbakPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpFeedbackActivity> create(
      Provider<HelpFeedbakPresenter> mPresenterProvider) {
    return new HelpFeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpFeedbackActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Public and static, so a caller can set mPresenter from a presenter that did not come from the
   * provider.
   */
  public static void injectMPresenter(HelpFeedbackActivity instance,
      HelpFeedbakPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
