package cn.garberio.haobei

import android.os.Looper
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.haobei.core.App
import cn.garberio.haobei.core.Constant
import cn.garberio.haobei.pojo.UserProfile
import cn.garberio.haobei.testserver.Server
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds: server replies arrive on RxJava's io threads. */
fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Signs the phone in through the app's HttpApi and keeps the session as the login screen does. */
fun signIn(phone: String): UserProfile {
    val api = App.appComponent.httpApi()
    api.sms(phone, "+86", 0).blockingFirst()
    val user = api.smsLogin(phone, Server.stub.smsCode(phone), "", "m", "15", 1, "+86", "r").blockingFirst()
    GenApp.preferencesHelper.saveConfig(Constant.TOKEN, user.token)
    GenApp.preferencesHelper.saveConfig(Constant.ID, user.id!!)
    RetrofitInterceptor.setToken(user.token!!)
    GenApp.setSUid(user.id!!)
    return user
}
