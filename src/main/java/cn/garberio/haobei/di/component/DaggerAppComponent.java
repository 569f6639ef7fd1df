/*
 * Wires the app's HTTP API out of a core component that must be supplied from outside. The builder
 * collects a CoreComponent and an optional ApiModule and hands both to the component. httpApi()
 * then pulls a Retrofit instance from the core component and passes it through the module. Nothing
 * is cached, so each httpApi() call asks the core component for Retrofit and the module for a new
 * API object.
 */
package cn.garberio.haobei.di.component;

import cn.garberio.appcore.dagger.component.CoreComponent;
import cn.garberio.haobei.core.App;
import cn.garberio.haobei.di.module.ApiModule;
import cn.garberio.haobei.model.api.HttpApi;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private CoreComponent coreComponent;

  private ApiModule apiModule;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Copies the builder's fields once; build() has already made sure that neither of them is null.
   */
  private void initialize(final Builder builder) {
    this.coreComponent = builder.coreComponent;
    this.apiModule = builder.apiModule;
  }

  /**
   * Both steps are null-checked: a null Retrofit from the core component or a null result from
   * ofRetrofit throws instead of being returned.
   */
  @Override
  public HttpApi httpApi() {
    return Preconditions.checkNotNull(
        apiModule.ofRetrofit(Preconditions.checkNotNull(coreComponent.retrofit(),
            "Cannot return null from a non-@Nullable component method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Injects nothing, so an App passed here is left unchanged.
   */
  @Override
  public void inject(App app) {}

  public static final class Builder {
    private CoreComponent coreComponent;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * The ApiModule falls back to a new default instance, but a missing CoreComponent makes
     * build() fail with IllegalStateException.
     */
    public AppComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (coreComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected here rather than treated as "use the default", so leaving apiModule unset
     * is the only way to get the default.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
