/*
 * Supplies a LookVoucherActivity with its LookVoucherPresenter: the provider kept by create is
 * read in injectMembers, and injectMPresenter performs the assignment.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.LookVoucherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an LookVoucherActivity from the given provider.
 */
public final class LookVoucherActivity_MembersInjector implements MembersInjector<LookVoucherActivity> {
  private final Provider<LookVoucherPresenter> mPresenterProvider;

  public LookVoucherActivity_MembersInjector(Provider<LookVoucherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LookVoucherActivity> create(
      Provider<LookVoucherPresenter> mPresenterProvider) {
    return new LookVoucherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LookVoucherActivity instance) {
    // Queried on every injection; whether repeated calls share one presenter depends on the
    // provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LookVoucherActivity instance,
      LookVoucherPresenter mPresenter) {
    // No null check here; a null presenter simply replaces the field.
    instance.mPresenter = mPresenter;
  }
}
