package cn.garberio.appcore.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit by calling module.retrofit on every get(); DaggerCoreComponent keeps the
 * first one.
 */
public final class CoreModule_RetrofitFactory implements Factory<Retrofit> {
  private final CoreModule module;

  public CoreModule_RetrofitFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.retrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(CoreModule module) {
    return new CoreModule_RetrofitFactory(module);
  }
}
