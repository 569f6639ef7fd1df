/*
 * Bottom sheet that shares a project through WeChat chat, WeChat Moments, SMS or the generic text
 * share. Every option builds the same H5 link from GenApp.endPoint and the project id, with null
 * name or description replaced by empty text. The poster button does not build anything here. It
 * passes code 1 to the caller's BtnClick, and the caller decides what happens next.
 */
package cn.garberio.haobei.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.utils.ShareHelper

/**
 * description: 微信分享好呗
 */
class ShareProjectDialog(internal var context: Context, var prj: PrjItemVo, var BtnClick: (Int) -> Unit) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_project)
        setCanceledOnTouchOutside(true)
        if (null != window) {
            val lp = window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.BOTTOM)
            window!!.attributes = lp
        }
        // The final false sends to a WeChat chat, while the rl_share_pyq handler below passes true
        // for Moments. Otherwise the arguments are identical.
        findViewById<RelativeLayout>(R.id.rl_share_wechat).setOnClickListener {
            // endPoint is joined directly to "v1/...", so it must end with a slash, or the path
            // runs together.
            ShareHelper.shareUrlToWx(context, "${GenApp.endPoint}v1/h5/shareHoope/${prj.id}", "${prj.name ?: ""}", "${prj.description
                    ?: ""}", prj.userAvatar ?: "", false)
        }
        findViewById<RelativeLayout>(R.id.rl_share_pyq).setOnClickListener {
            ShareHelper.shareUrlToWx(context, "${GenApp.endPoint}v1/h5/shareHoope/${prj.id}", "${prj.name ?: ""}", "${prj.description
                    ?: ""}", prj.userAvatar ?: "", true)
        }
        findViewById<RelativeLayout>(R.id.rl_share_sms).setOnClickListener {
            // The SMS share omits the avatar.
            ShareHelper.shareToSms(context, "${GenApp.endPoint}v1/h5/shareHoope/${prj.id}", "${prj.name ?: ""}", "${prj.description
                    ?: ""}")
        }
        findViewById<RelativeLayout>(R.id.rl_share_more).setOnClickListener {
            // The generic share passes only the link and the project name.
            ShareHelper.shareText(context, "${GenApp.endPoint}v1/h5/shareHoope/${prj.id}", "${prj.name ?: ""}")
        }
        //展示生成按钮
        findViewById<RelativeLayout>(R.id.rl_share_build_img).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_share_build_img).setOnClickListener {
            // 1 is the only code this dialog ever sends.
            BtnClick(1)
        }
        findViewById<TextView>(R.id.tv_btn_canel).setOnClickListener {
            dismiss()
        }
    }
}
