/*
 * Runs a camera QR scanning screen and shows each decoded text as a short toast. The companion's
 * intentAction opens the screen only once camera permission is held. initViews registers this
 * activity as the scanner's delegate, and the lifecycle methods start and stop the camera with the
 * screen. Each successful scan calls back into onScanQRCodeSuccess, which re-arms detection after
 * a delay so scanning continues until the user closes the screen.
 */
package cn.garberio.haobei.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.QrCodeMvpView
import cn.garberio.haobei.ui.presenter.QrCodePresenter
import cn.garberio.haobei.utils.StatusBarViewUtil
import kotlinx.android.synthetic.main.activity_qrcode.*

import javax.inject.Inject

class QrCodeActivity : BaseActivity(), QrCodeMvpView, QRCodeView.Delegate {

    override val contentViewId: Int = R.layout.activity_qrcode

    @Inject
    lateinit var mPresenter: QrCodePresenter

    companion object {
        /**
         * When camera permission is missing, this only asks for it and returns; the result goes to
         * the caller's onRequestPermissionsResult with request code 1001, so the caller must call
         * intentAction again after a grant.
         */
        fun intentAction(activity: Activity, v: View?) {
            var isPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            // -1 is PackageManager.PERMISSION_DENIED.
            if (isPermission == -1) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.CAMERA),
                    1001
                )
            } else {
                val bundle = Bundle()
                // With a source view, CommonUtil.startActivity launches from that view; with none,
                // a plain Intent is used with the same empty bundle.
                if (v != null) {
                    CommonUtil.startActivity(activity, v, QrCodeActivity::class.java, bundle)
                } else {
                    val intent = Intent(activity, QrCodeActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
        }

    }

    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this)
        StatusBarUtil.setLightMode(this)
        // The activity must be the delegate before startSpot runs in onStart, or scan results and
        // camera errors have nowhere to go.
        zx_scan.setDelegate(this)
        zx_scan.changeToScanQRCodeStyle()
        iv_finish.setOnClickListener(this)
    }

    /**
     * Only iv_finish is handled; it closes the screen, and onStop then releases the camera.
     */
    override fun onClick(v: View?) {
        if (v != null) {

            when (v) {
                iv_finish -> {
                    finish()
                }
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        // Attaching straight after injection gives the presenter its view before initViews or any
        // callback can use it.
        mPresenter.attachView(this)
    }


    /**
     * Scanning starts on every onStart, so returning to the screen resumes detection. onStop
     * stops spotting and closes the camera.
     */
    override fun onStart() {
        super.onStart()
        zx_scan.startCamera()
        zx_scan.startSpot()
    }

    override fun onResume() {
        super.onResume()
        // The scan frame is redrawn on every resume, including returns from the background.
        zx_scan.showScanRect()
    }

    override fun onStop() {
        super.onStop()
        zx_scan.stopSpot()
        zx_scan.stopCamera()
    }

    override fun onDestroy() {
        // The scanner view is released before the base activity's own teardown runs.
        zx_scan.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // Null or empty results show nothing, but detection is still re-armed below.
        if (!result.isNullOrEmpty()) {
            try {
                ToastUtil.showShort(result)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showShort("请扫描正确二维码")
            }

        }
        // Runs after every result, empty or not, and waits 1000 ms so the same code is not
        // reported again at once.
        zx_scan.startSpotDelay(1000)
    }

    override fun onScanQRCodeOpenCameraError() {

    }

}
