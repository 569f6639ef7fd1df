/*
 * Gives Dagger an HttpApi implementation built from the shared Retrofit.
 */
package cn.garberio.haobei.di.module

import cn.garberio.haobei.model.api.HttpApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ApiModule {

    /**
     * This provider has no scope, so each injection calls create again.
     */
    @Provides
    fun ofRetrofit(retrofit: Retrofit): HttpApi = retrofit.create(HttpApi::class.java)
}
