package cn.garberio.appcore.dagger.component;

import cn.garberio.appcore.dagger.module.CoreModule;
import cn.garberio.appcore.dagger.module.CoreModule_RetrofitFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Retrofit is @Singleton: it is built on the first retrofit() call and that instance is
 * returned from then on.
 */
public final class DaggerCoreComponent implements CoreComponent {
  private Provider<Retrofit> retrofitProvider;

  private DaggerCoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.retrofitProvider = DoubleCheck.provider(CoreModule_RetrofitFactory.create(builder.coreModule));
  }

  @Override
  public Retrofit retrofit() {
    return retrofitProvider.get();
  }

  public static final class Builder {
    private CoreModule coreModule;

    private Builder() {}

    /**
     * CoreModule needs a Context and has no default instance, so build() throws
     * IllegalStateException if it was never set.
     */
    public CoreComponent build() {
      if (coreModule == null) {
        throw new IllegalStateException(CoreModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoreComponent(this);
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }
}
