package cn.garberio.haobei

import android.os.Looper
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.haobei.core.App
import cn.garberio.haobei.core.Constant
import cn.garberio.haobei.pojo.UserProfile
import cn.garberio.haobei.testserver.Server
import org.robolectric.Shadows.shadowOf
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
