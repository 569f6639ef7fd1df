/*
 * Shows a bottom sheet of share targets that all send the same store link, with an invitation
 * title naming the current user. Each row calls a ShareHelper method and leaves the sheet open.
 * Only the cancel label or a tap outside closes it.
 */
package cn.garberio.haobei.ui.widget.dialog

import android.content.Context
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.utils.ShareHelper

class ShareAppDialog(internal var context: Context) : Dialog(context, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_project)
        setCanceledOnTouchOutside(true)
        if (window != null) {
            val attributes = window!!.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.BOTTOM)
            window!!.attributes = attributes
        }
        // The title is built once per onCreate; if App.user is null, the template inserts the text
        // "null" where the nickname goes.
        val title = "${App.user?.nickname}正在邀请您加入Hoope"
        findViewById<RelativeLayout>(R.id.rl_share_wechat).setOnClickListener {
            // The final boolean is the only difference from the rl_share_pyq row, and both rows go
            // through shareToWx.
            ShareHelper.shareToWx(context, "https://play.google.com/store/apps/details?id=cn.garberio.haobei", title, "", false)
        }
        findViewById<RelativeLayout>(R.id.rl_share_pyq).setOnClickListener {
            ShareHelper.shareToWx(context, "https://play.google.com/store/apps/details?id=cn.garberio.haobei", title, "", true)
        }
        findViewById<RelativeLayout>(R.id.rl_share_sms).setOnClickListener {
            ShareHelper.shareToSms(context, "https://play.google.com/store/apps/details?id=cn.garberio.haobei", title, "")
        }
        findViewById<RelativeLayout>(R.id.rl_share_more).setOnClickListener {
            // shareText takes only the link and title, without the empty third argument the other
            // helpers receive.
            ShareHelper.shareText(context, "https://play.google.com/store/apps/details?id=cn.garberio.haobei", title)
        }
        findViewById<TextView>(R.id.tv_btn_canel).setOnClickListener { v ->
            dismiss()
        }
    }
}
