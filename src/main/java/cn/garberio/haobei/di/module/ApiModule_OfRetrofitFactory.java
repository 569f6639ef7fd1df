/*
 * Produces an HttpApi on demand by feeding the current Retrofit from the given provider into the
 * module's ofRetrofit method. It is built through create or the constructor.
 */
package cn.garberio.haobei.di.module;

import cn.garberio.haobei.model.api.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_OfRetrofitFactory implements Factory<HttpApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_OfRetrofitFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Calls the provider again on every get(), and throws if ofRetrofit returns null.
   */
  @Override
  public HttpApi get() {
    return Preconditions.checkNotNull(
        module.ofRetrofit(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_OfRetrofitFactory(module, retrofitProvider);
  }
}
