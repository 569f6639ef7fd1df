package cn.garberio.appcore.core

import android.app.Activity
import android.app.Application
import android.os.Process
import cn.garberio.appcore.BuildConfig
import cn.garberio.appcore.dagger.component.CoreComponent
import cn.garberio.appcore.dagger.component.DaggerCoreComponent
import cn.garberio.appcore.dagger.module.CoreModule
import cn.garberio.appcore.util.PreferencesHelper
import org.greenrobot.eventbus.EventBus

open class GenApp : Application() {

    /**
     * Built in onCreate, so subclasses can read it after super.onCreate().
     */
    lateinit var coreComponent: CoreComponent

    override fun onCreate() {
        super.onCreate()
        instance = this
        preferencesHelper = PreferencesHelper(this)
        coreComponent = DaggerCoreComponent.builder()
            .coreModule(CoreModule(this))
            .build()
    }

    /**
     * Callers use both the property and the accessor form (sUid / SUid / setSUid(), instance /
     * getInstance(), preferencesHelper / getPreferencesHelper(), ad / setAd()), so each property
     * has no JVM accessor of that name and the accessor is an explicit function.
     */
    companion object {
        /**
         * The logged-in user's id; 0 when logged out.
         */
        @JvmField
        var sUid = 0
        val SUid: Int get() = sUid
        fun setSUid(uid: Int) {
            sUid = uid
        }

        @get:JvmName("instance")
        lateinit var instance: GenApp
            private set
        fun getInstance(): GenApp = instance

        @get:JvmName("preferencesHelper")
        lateinit var preferencesHelper: PreferencesHelper
            private set
        fun getPreferencesHelper(): PreferencesHelper = preferencesHelper

        val bus: EventBus = EventBus.getDefault()

        /**
         * The server's address: BuildConfig.END_POINT unless the system property appcore.endpoint
         * names another server. The API and the app's web pages are built on it.
         */
        val endPoint: String get() = System.getProperty("appcore.endpoint") ?: BuildConfig.END_POINT

        @JvmField
        var ad = 0
        fun setAd(value: Int) {
            ad = value
        }

        var cityCn = ""

        @JvmField
        var position = 0
        fun setPosition(value: Int) {
            position = value
        }

        /**
         * Activities in the order they were created; BaseActivity pushes in onCreate and pops in
         * onDestroy.
         */
        private val activities = ArrayList<Activity>()

        /**
         * The newest activity still alive; throws when there is none.
         */
        val topActivity: Activity get() = activities.last()

        fun pushActivity(activity: Activity) {
            activities.add(activity)
        }

        fun popActivity(activity: Activity) {
            activities.remove(activity)
        }

        /**
         * Finishes every tracked activity.
         */
        fun clear() {
            activities.toList().forEach { it.finish() }
            activities.clear()
        }

        /**
         * Finishes every tracked activity and ends the process.
         */
        fun exit() {
            clear()
            Process.killProcess(Process.myPid())
        }
    }
}
