/*
 * Puts a ProgramDetailPresenter into a ProgramDetailActivity: injectMembers takes one from the
 * stored provider and passes it to injectMPresenter, which writes the activity's field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ProgramDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ProgramDetailActivity from the given provider.
 */
public final class ProgramDetailActivity_MembersInjector implements MembersInjector<ProgramDetailActivity> {
  private final Provider<ProgramDetailPresenter> mPresenterProvider;

  public ProgramDetailActivity_MembersInjector(Provider<ProgramDetailPresenter> mPresenterProvider) {
    // Stored without a check; a null provider only fails with a NullPointerException when
    // injectMembers first calls get().
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProgramDetailActivity> create(
      Provider<ProgramDetailPresenter> mPresenterProvider) {
    return new ProgramDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProgramDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProgramDetailActivity instance,
      ProgramDetailPresenter mPresenter) {
    // Overwrites any presenter set before, and a null argument is stored as it is.
    instance.mPresenter = mPresenter;
  }
}
