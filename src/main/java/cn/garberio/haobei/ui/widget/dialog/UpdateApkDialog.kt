/*
 * Shows a version-update prompt with the release notes. The dialog cannot be cancelled with back
 * or by touching outside. When version.force is non-zero the refuse button is hidden, so the only
 * way out is "update now", which passes 1 to itemClick. The dialog never calls updateApk itself.
 * The owner calls it with a download URL to start the download.
 */
package cn.garberio.haobei.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import cn.garberio.haobei.R
import cn.garberio.haobei.pojo.VersionVo
import com.azhon.appupdate.manager.DownloadManager

/**
 * description: 版本更新对话框
 *          是否强制更新
 *          是否提示更新内容
 */
class UpdateApkDialog(internal var context: Context, var version: VersionVo, var itemClick: (Int) -> Unit) : Dialog(context, R.style.DialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update_apk)
        // Both calls are needed: together with the hidden refuse button, they leave a forced
        // update no way to close.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        if (null != window) {
            val lp = window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.setGravity(Gravity.CENTER)
            window!!.attributes = lp
        }
        // force 0 means optional, and the refuse button is shown. Any other value, such as 1,
        // hides it.
        if (version.force != 0) findViewById<TextView>(R.id.tv_cruel_refused).visibility = View.GONE else findViewById<TextView>(R.id.tv_cruel_refused).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_content).text = version.content
                ?: ""
        findViewById<TextView>(R.id.tv_update_now).setOnClickListener {
            itemClick(1)
        }
        findViewById<TextView>(R.id.tv_cruel_refused).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Passes the download to the appupdate DownloadManager under the fixed file name hoope.apk.
     * The !! throws if getInstance returns null.
     */
    fun updateApk(url: String) {
        DownloadManager.getInstance(context)!!
                .setApkName("hoope.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.icon_logo)
                .download()
    }
}
