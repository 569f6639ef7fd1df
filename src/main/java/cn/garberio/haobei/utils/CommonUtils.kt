/*
 * Collects app-wide helpers: a login gate that wipes session state when no user id is set, Double
 * truncation, opening the V5 customer-service chat with the stored profile, and building OSS
 * image-processing URLs sized to the screen or a view.
 */
package cn.garberio.haobei.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofScreenWidth
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.core.App
import cn.garberio.haobei.ui.activity.LoginQuickActivity
import com.v5kf.client.lib.V5ClientAgent
import com.v5kf.client.lib.V5ClientConfig

/**
 * @Description: 公共工具包
 */
object CommonUtils {


    /**
     * Returns true when GenApp.sUid is nonzero; otherwise it clears the user, interceptor token
     * and preferences, opens LoginQuickActivity and returns false so the caller can stop.
     */
    fun toLogin(activity: Activity): Boolean {
        if (GenApp.sUid == 0) {
            ToastUtil.showShort("您还未登录")
            App.user = null
            RetrofitInterceptor.token = "YOUR_GUEST_TOKEN"
            GenApp.sUid = 0
            GenApp.getPreferencesHelper().clear()
            LoginQuickActivity.intentAction(activity, null, 1)
            return false
        }
        return true
    }


    /**
     * 获取去掉小数部分（包括小数点）的double类型
     */
    fun getIntDouble(d: Double?): Double {
        // toInt truncates toward zero: 3.9 gives 3.0, -3.9 gives -3.0 and null gives 0.0.
        return (d ?: 0.0).toInt().toDouble()
    }


    fun junpToCustomer(context: Context) {
        val portraitStringAvatar =
            GenApp.getPreferencesHelper().getStringConfig("avatar")
        val nickname = GenApp.getPreferencesHelper().getStringConfig("nickname")
        val gender = GenApp.getPreferencesHelper().getIntConfig("gender")
        // Profile values read from preferences go into the V5 config before the chat starts, so
        // the chat carries them.
        val config =
            V5ClientConfig.getInstance(context)
        config.nickname = nickname
        config.gender = gender
        config.avatar = portraitStringAvatar
        val bundle = Bundle()
        bundle.putInt("numOfMessagesOnRefresh", 10)
        bundle.putInt("numOfMessagesOnOpen", 10)
        bundle.putBoolean("enableVoice", true)
        bundle.putBoolean("showAvatar", true)
        bundle.putInt(
            "clientOpenMode",
            V5ClientAgent.ClientOpenMode.clientOpenModeDefault.ordinal
        )
        V5ClientAgent.getInstance()
            .startV5ChatActivityWithBundle(context, bundle)

    }

    fun getImagePath(context: Context, url: String): String {
        // Converts to jpg and resizes to screen width: on a 1080px screen, a.png becomes
        // a.png?x-oss-process=…/resize,w_1080; the url must not already have a query.
        return "${url}?x-oss-process=image/format,jpg/interlace,0/resize,w_${ofScreenWidth(
            context
        )}"
    }

    fun getImageWithViewPath(context: Context, url: String, view: View): String {
        // view.width is 0 until the view has been laid out.
        return "${url}?x-oss-process=image/format,jpg/interlace,0/resize,w_${view.width}"
    }

}
