/*
 * Dagger factory for WithdrawResultPresenter. get() pulls an HttpApi from the held provider and
 * builds a new presenter with it on every call, and create() wraps a provider in a new factory.
 */
package cn.garberio.haobei.ui.presenter;

import cn.garberio.haobei.model.api.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawResultPresenter_Factory implements Factory<WithdrawResultPresenter> {
  private final Provider<HttpApi> apiProvider;

  public WithdrawResultPresenter_Factory(Provider<HttpApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WithdrawResultPresenter get() {
    return new WithdrawResultPresenter(apiProvider.get());
  }

  public static Factory<WithdrawResultPresenter> create(Provider<HttpApi> apiProvider) {
    return new WithdrawResultPresenter_Factory(apiProvider);
  }
}
