/*
 * Builds WithdrawRecordPresenter objects for Dagger. Each get() call asks the stored provider for
 * an HttpApi and passes it to a new presenter, so this factory keeps no presenter instance between
 * calls.
 */
package cn.garberio.haobei.ui.presenter;

import cn.garberio.haobei.model.api.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawRecordPresenter_Factory implements Factory<WithdrawRecordPresenter> {
  private final Provider<HttpApi> apiProvider;

  public WithdrawRecordPresenter_Factory(Provider<HttpApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WithdrawRecordPresenter get() {
    // The provider is read on every call, so whether presenters share one HttpApi depends on how
    // that provider was bound.
    return new WithdrawRecordPresenter(apiProvider.get());
  }

  public static Factory<WithdrawRecordPresenter> create(Provider<HttpApi> apiProvider) {
    return new WithdrawRecordPresenter_Factory(apiProvider);
  }
}
