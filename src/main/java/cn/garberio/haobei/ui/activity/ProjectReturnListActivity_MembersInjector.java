/*
 * Puts a ProjectReturnsListPresenter into a ProjectReturnListActivity: injectMembers gets one from
 * the provider held since construction and passes it to injectMPresenter, which assigns the field.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.ProjectReturnsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an ProjectReturnListActivity from the given provider.
 */
public final class ProjectReturnListActivity_MembersInjector implements MembersInjector<ProjectReturnListActivity> {
  private final Provider<ProjectReturnsListPresenter> mPresenterProvider;

  public ProjectReturnListActivity_MembersInjector(Provider<ProjectReturnsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as calling the constructor; the returned injector keeps the provider and reads
   * nothing from it until injectMembers.
   */
  public static MembersInjector<ProjectReturnListActivity> create(
      Provider<ProjectReturnsListPresenter> mPresenterProvider) {
    return new ProjectReturnListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectReturnListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectReturnListActivity instance,
      ProjectReturnsListPresenter mPresenter) {
    // Assigns without checks, overwriting any earlier presenter.
    instance.mPresenter = mPresenter;
  }
}
