/*
 * Opens the agreement pages from a clickable agreement text. The tapped text is matched by
 * substring, and WebViewActivity is started with the page address in the "uri" extra.
 */
package cn.garberio.haobei.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.garberio.haobei.ui.activity.WebViewActivity

 class FirstDialogAgreementClickListener constructor(private val activity: Activity) : UrAgreementTextView.OnAgreementClickListener {

    override fun clickListener(type: String?, text: String, isClickable: Boolean) {
        // Text that contains neither phrase does nothing. If a text contains both phrases, the
        // first branch wins.
        if (text.contains("用户服务协议")) {
            val bundle = Bundle()
            bundle.putString("uri","http://203.0.113.1:8080/v1/h5/protocol")
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)

        } else if (text.contains("隐私政策")) {
            val bundle = Bundle()
            bundle.putString("uri","http://203.0.113.1:8080//v1/h5/privacy")
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

}
