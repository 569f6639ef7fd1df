/*
 * Puts a ProjectDetailsPresenter into a ProjectDetailsActivity by pulling one from the stored
 * provider in injectMembers and handing it to injectMPresenter for the field write.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ProjectDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ProjectDetailsActivity from the given provider.
 */
public final class ProjectDetailsActivity_MembersInjector implements MembersInjector<ProjectDetailsActivity> {
  private final Provider<ProjectDetailsPresenter> mPresenterProvider;

  public ProjectDetailsActivity_MembersInjector(Provider<ProjectDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectDetailsActivity> create(
      Provider<ProjectDetailsPresenter> mPresenterProvider) {
    return new ProjectDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectDetailsActivity instance) {
    // get() runs on every call, so a second injection replaces the presenter with whatever the
    // provider returns then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectDetailsActivity instance,
      ProjectDetailsPresenter mPresenter) {
    // The field is written directly, so it must be visible within this package.
    instance.mPresenter = mPresenter;
  }
}
