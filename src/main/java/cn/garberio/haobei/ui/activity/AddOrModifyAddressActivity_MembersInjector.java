/*
 * Populates AddOrModifyAddressActivity's mPresenter. The Provider kept from construction is asked
 * for a presenter on each injectMembers call. The value is then written by the static
 * injectMPresenter, which callers may also use directly.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.AddOrModifyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrModifyAddressActivity_MembersInjector implements MembersInjector<AddOrModifyAddressActivity> {
  private final Provider<AddOrModifyAddressPresenter> mPresenterProvider;

  public AddOrModifyAddressActivity_MembersInjector(
      Provider<AddOrModifyAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOrModifyAddressActivity> create(
      Provider<AddOrModifyAddressPresenter> mPresenterProvider) {
    return new AddOrModifyAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOrModifyAddressActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain assignment: an earlier presenter on the same instance is overwritten and nothing is
   * validated.
   */
  public static void injectMPresenter(AddOrModifyAddressActivity instance,
      AddOrModifyAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
