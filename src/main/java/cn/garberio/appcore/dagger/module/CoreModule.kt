/*
 * Supplies the app's single Retrofit to CoreComponent. It targets GenApp.endPoint and sends every
 * call through an OkHttp client that uses RetrofitInterceptor with the module's Context. Calls
 * return RxJava2 types, and Moshi converts the JSON.
 */
package cn.garberio.appcore.dagger.module

import android.content.Context
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.math.BigDecimal
import javax.inject.Singleton

/**
 * GenApp.endPoint is read only when the first retrofit() call builds the instance, so a later
 * change to appcore.endpoint does not reach it.
 */
@Module
class CoreModule(private val context: Context) {

    /**
     * The base URL is GenApp.endPoint.
     */
    @Provides
    @Singleton
    fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(GenApp.endPoint)
        .client(OkHttpClient.Builder().addInterceptor(RetrofitInterceptor(context)).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(BigDecimalAdapter).add(KotlinJsonAdapterFactory()).build()))
        .build()
}

/**
 * Moshi has no adapter for BigDecimal, which the pojos use for money and points.
 */
object BigDecimalAdapter {
    /**
     * The value is read as a string, so "12.50" becomes 12.50 and keeps its scale; text that is
     * not a number throws NumberFormatException.
     */
    @FromJson
    fun fromJson(value: String) = BigDecimal(value)

    /**
     * toPlainString writes no exponent, so 1E+3 goes out as "1000".
     */
    @ToJson
    fun toJson(value: BigDecimal) = value.toPlainString()
}
