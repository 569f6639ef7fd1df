package cn.garberio.haobei.utils

import android.app.Activity
import android.content.Intent

import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.ui.activity.WebViewActivity

/**
 * Shows an agreement page from the app's server: type 1 the user service agreement, 2 the privacy
 * policy.
 */
fun AgreementDialog(activity: Activity, type: Int) {
    val intent = Intent(activity, WebViewActivity::class.java)
    intent.putExtra("uri", GenApp.endPoint + if (type == 1) "v1/h5/protocol" else "v1/h5/privacy")
    intent.putExtra("title", if (type == 1) "用户服务协议" else "隐私政策")
    activity.startActivity(intent)
}
