/*
 * Puts a ProjectReturnsPresenter into a ProjectReturnsActivity, fetching it from the stored
 * provider in injectMembers and assigning it through injectMPresenter.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ProjectReturnsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ProjectReturnsActivity from the given provider.
 */
public final class ProjectReturnsActivity_MembersInjector implements MembersInjector<ProjectReturnsActivity> {
  /**
   * Read only inside injectMembers, once per call; it is never replaced after construction.
   */
  private final Provider<ProjectReturnsPresenter> mPresenterProvider;

  public ProjectReturnsActivity_MembersInjector(Provider<ProjectReturnsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectReturnsActivity> create(
      Provider<ProjectReturnsPresenter> mPresenterProvider) {
    return new ProjectReturnsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectReturnsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so code that already holds a presenter can set the field with no injector or provider.
   */
  public static void injectMPresenter(ProjectReturnsActivity instance,
      ProjectReturnsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
