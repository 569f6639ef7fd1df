/*
 * Puts an OrderDetailPresenter into an OrderDetailActivity: create returns a new injector around
 * the provider, injectMembers obtains a presenter from it, and injectMPresenter assigns it.
 */
package cn.garberio.haobei.ui.activity;

import cn.garberio.haobei.ui.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills mPresenter on an OrderDetailActivity from the given provider.
 */
public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Asks the provider on every call; sharing across calls depends on its binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(OrderDetailActivity instance,
      OrderDetailPresenter mPresenter) {
    // Direct assignment, so mPresenter cannot be private; null is not rejected.
    instance.mPresenter = mPresenter;
  }
}
