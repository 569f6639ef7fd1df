package cn.garberio.haobei

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.haobei.core.App
import cn.garberio.haobei.core.Constant
import cn.garberio.haobei.pojo.UserProfile
import cn.garberio.haobei.testserver.Server
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the condition holds: server replies arrive on RxJava's io threads. */
fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms; last toast: " + ShadowToast.getTextOfLatestToast() }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * Signs the phone in (the seeded user 2 by default) through the app's HttpApi, with an optional
 * invite code, and keeps the session as the login screen does.
 */
fun signIn(phone: String = "13800138000", invite: String = ""): UserProfile {
    val api = App.appComponent.httpApi()
    api.sms(phone, "+86", 0).blockingFirst()
    GenApp.preferencesHelper.saveConfig(Constant.AREACODE, "+86")
    val user = api.smsLogin(phone, Server.stub.smsCode(phone), invite, "m", "15", 1, "+86", "r").blockingFirst()
    GenApp.preferencesHelper.saveConfig(Constant.TOKEN, user.token)
    GenApp.preferencesHelper.saveConfig(Constant.ID, user.id!!)
    GenApp.preferencesHelper.saveConfig(Constant.PHONE, user.phone)
    RetrofitInterceptor.setToken(user.token!!)
    GenApp.setSUid(user.id!!)
    App.user = user
    return user
}

/** Like waitFor, but also moves the main looper's clock on, so the screens' timers run. */
fun settle(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Opens the activity that the intent names, as the system would. */
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        .setup().get()

/** The texts a person sees under this view. */
fun texts(root: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v is TextView && v.isShown) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

fun texts(a: Activity) = texts(a.window.decorView)
