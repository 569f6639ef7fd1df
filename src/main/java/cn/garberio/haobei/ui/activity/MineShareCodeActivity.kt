/*
 * Shows a share screen: the code of the user held in App.user goes into a text view, a QR image is
 * made from a fixed store address and placed in an image view, and a button opens ShareAppDialog.
 * Tapping the code text lands in onClick, which copies the text to the clipboard and shows a short
 * toast. onActivityInject builds the injection component and then attaches the presenter.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.SettingGenderMvpView
import cn.garberio.haobei.ui.presenter.SettingGenderPresenter
import cn.garberio.haobei.ui.widget.dialog.ShareAppDialog
import cn.garberio.haobei.utils.ClipboardUtil
import cn.garberio.haobei.utils.SimpleUtils
import cn.garberio.haobei.utils.StatusBarViewUtil
import cn.garberio.haobei.utils.ZXingUtils

import kotlinx.android.synthetic.main.activity_share_code.*

import javax.inject.Inject

class MineShareCodeActivity : BaseActivity(), SettingGenderMvpView {

    //二维码Bitmap
    var bitmap: Bitmap? = null

    @Inject
    lateinit var mPresenter: SettingGenderPresenter

    companion object {
        /**
         * Both branches pass an empty Bundle; with a source view the start goes through
         * CommonUtil.startActivity, otherwise a plain Intent is used.
         */
        fun intentAction(activity: Activity, v: View? = null) {
            val b = Bundle()
            if (v != null)
                CommonUtil.startActivity(activity, v, MineShareCodeActivity::class.java, b)
            else {
                val intent = Intent(activity, MineShareCodeActivity::class.java)
                intent.putExtras(b)
                activity.startActivity(intent)
            }
        }
    }

    override val contentViewId: Int = R.layout.activity_share_code

    override fun initViews() {
        //透明状态栏
        StatusBarViewUtil.setStatusTransparent(this)
        toolbar.setNavigationIcon(R.mipmap.back_white)
        toolbar.setNavigationOnClickListener { finish() }
        // Both sides come from the same 164dp value converted for this screen's density, so the QR
        // bitmap is square.
        val w: Int = SimpleUtils.dip2px(this, 164f)
        val h: Int = SimpleUtils.dip2px(this, 164f)
        // When App.user is null the text keeps its layout value, and the copy in onClick then
        // works on that value.
        App.user?.apply {
            tv_share_code.text = this.code
        }
        bitmap = ZXingUtils.createQRImage("https://play.google.com/store/apps/details?id=cn.garberio.haobei", w, h)
        if (bitmap != null) {
            iv_share_code.setImageBitmap(bitmap)
        }
        iv_share_btn.setOnClickListener {
            //显示分享弹窗
            ShareAppDialog(this).show()
        }
        tv_share_code.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v) {
            tv_share_code -> {
                // Only non-empty text is copied, so an empty code gives no clipboard write and no
                // toast.
                if (tv_share_code.text != null && tv_share_code.text.isNotEmpty()) {
                    ClipboardUtil.CopyClipboard(this, tv_share_code.text.toString())
                    Toast.makeText(this, "邀请码已复制", Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    /**
     * Injection has to come before attachView, because mPresenter is lateinit and reading it
     * earlier throws.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
