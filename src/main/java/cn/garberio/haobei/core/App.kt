/*
 * Runs at application startup. It reads the saved token, user id and language from
 * preferencesHelper and passes them to RetrofitInterceptor and setSUid. It then builds the
 * app-wide dependency graph from the core component and registers the default pull-to-refresh
 * header and footer. A non-empty stored token selects the stored id and language; otherwise the
 * Constant defaults are used. appComponent is lateinit, so reading it before onCreate has assigned
 * it throws.
 */
package cn.garberio.haobei.core

import android.content.Context
import android.text.TextUtils

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.haobei.di.component.AppComponent
import cn.garberio.haobei.di.component.DaggerAppComponent
import cn.garberio.haobei.pojo.UserProfile

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import kotlin.jvm.JvmStatic

import timber.log.Timber

class App : GenApp() {



    companion object {

        @JvmStatic
        lateinit var appComponent: AppComponent

        /**
         * Kept only in memory: onCreate never restores it from preferences, so it starts as null.
         */
        var user: UserProfile? = null

    }



    override fun onCreate() {
        super.onCreate()

        // A missing token becomes an empty string, so the check below treats missing and empty the
        // same way.
        val token = preferencesHelper.getStringConfig(Constant.TOKEN) ?: ""

        val id = preferencesHelper.getIntConfig(Constant.ID)

        // Without a token this stored language is ignored, and DEFAULT_LANG is sent even if
        // another language was saved.
        val language = preferencesHelper.getStringConfig(Constant.LANG, Constant.DEFAULT_LANG)

        if (!TextUtils.isEmpty(token)) {

            RetrofitInterceptor.setToken(token)

            RetrofitInterceptor.setLang(language)

            setSUid(id)

        } else {

            RetrofitInterceptor.setToken(Constant.DEFAULT_TOKEN)

            RetrofitInterceptor.setLang(Constant.DEFAULT_LANG)

            setSUid(Constant.DEFAULT_ID)
        }

        // The graph is built from the coreComponent that GenApp exposes, and inject then performs
        // member injection on this App.
        Timber.d("to inject")
        //di
        appComponent = DaggerAppComponent.builder()
            .coreComponent(coreComponent)
            .build()

        appComponent.inject(this)

        initRefresh()


    }


    /**
     * The factories are registered statically on SmartRefreshLayout, so they apply to every
     * refresh layout created afterwards. Running in onCreate places that before any screen
     * inflates one.
     */
    private fun initRefresh() {
        //初始化 下拉刷新
        val smartLayoutInstance: DefaultRefreshFooterCreator =
            object :
                DefaultRefreshFooterCreator {
                override fun createRefreshFooter(context: Context,
                                                 layout: RefreshLayout
                ): RefreshFooter {

                    return ClassicsFooter(context)
                }
            }

        SmartRefreshLayout.setDefaultRefreshFooterCreator(smartLayoutInstance)
        val instance: DefaultRefreshHeaderCreator =
            object :
                DefaultRefreshHeaderCreator {
                override fun createRefreshHeader(context: Context,
                                                 layout: RefreshLayout
                ): RefreshHeader {

                    return ClassicsHeader(context)
                }
            }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(instance)
    }

}
