/*
 * Displays a payment QR code. onActivityInject injects the presenter and attaches this view to it,
 * which must happen before initViews, because mPresenter is lateinit and initViews calls it.
 * initViews sets up the status bar and toolbar, then asks the presenter for the code; the
 * presenter answers through genCode with a PostVo whose data is drawn as a QR bitmap with the app
 * logo. intentAction lets other screens open this activity.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.ui.mvpview.MyPaymentMvpView
import cn.garberio.haobei.ui.presenter.MyPaymentPresenter
import cn.garberio.haobei.utils.ZXingUtils

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import javax.inject.Inject

class MyPaymentActivity : BaseActivity(), MyPaymentMvpView {

    @Inject
    lateinit var mPresenter: MyPaymentPresenter


    override fun onActivityInject() {
        DaggerViewComponent
                .builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // Attached right after injection so that the presenter can deliver genCode back to this
        // view.
        mPresenter.attachView(this)
    }

    override val contentViewId: Int = R.layout.activity_my_payment

    override fun initViews() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColorNoTranslucent(this, ofColor(R.color.blueFF6))

        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.icon_black_white)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        // Uses the injected presenter; if it were not yet initialized, accessing the lateinit
        // property would throw.
        mPresenter.genCode()
    }

    @Throws(WriterException::class)
    override fun genCode(it: PostVo) {
        // Encodes it.data as a QR code image with the icon_logo bitmap and shows it in iv_code.
        findViewById<ImageView>(R.id.iv_code).setImageBitmap(ZXingUtils.createCode(
                it.data,
                BitmapFactory.decodeResource(resources, R.mipmap.icon_logo, null),
                39,
                BarcodeFormat.QR_CODE
        ))
    }


    companion object {

        /**
         * Opens this screen with an empty bundle, using CommonUtil.startActivity when a source
         * view is given and a plain intent otherwise.
         */
        fun intentAction(activity: Activity, v: View?) {


            val bundle = Bundle()

            if (v != null) {
                CommonUtil.startActivity(activity, v, MyPaymentActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, MyPaymentActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }


        }

    }

    override fun onClick(v: View?) {

    }
}
