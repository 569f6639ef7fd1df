/*
 * Shows the About screen on top of the GSY video detail base class. initViews sets up the toolbar,
 * shows the installed version and registers the row clicks, then asks the presenter for the latest
 * version. The presenter answers through initVersion, which stores the VersionVo and compares its
 * build number with the installed versionCode. When an update exists, the update row opens
 * UpdateApkDialog, whose callback runs requestPermission2. That method either requests the storage
 * permissions, with the answer arriving in onRequestPermissionsResult, or downloads straight away
 * through updateApk. The stored version field carries the download url across that permission
 * round trip.
 */
package cn.garberio.haobei.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.VersionVo
import cn.garberio.haobei.ui.mvpview.AboutUsMvpView
import cn.garberio.haobei.ui.presenter.AboutUsPresenter
import cn.garberio.haobei.ui.widget.dialog.UpdateApkDialog
import cn.garberio.haobei.ui.widget.player.GSYBaseActivityDetail
import cn.garberio.haobei.ui.widget.player.ListGSYVideoAlterPlayer
import com.azhon.appupdate.manager.DownloadManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import kotlinx.android.synthetic.main.activity_about_us.*
import javax.inject.Inject

class AboutUsActivity :GSYBaseActivityDetail<ListGSYVideoAlterPlayer>(),
    AboutUsMvpView {

    companion object {
        /**
         * 跳转Activity
         */
        fun intentAction(activity: Activity, shareView:View?) {
            // The bundle stays empty on both paths, so the screen is opened with no extras.
            val bundle = Bundle()
            //共享元素跳转
            if (shareView != null) {
                CommonUtil.startActivity(activity, shareView, AboutUsActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, AboutUsActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * initViews calls version() on this presenter, so onActivityInject must have injected it by
     * then.
     */
    @Inject
    lateinit var mPresenter: AboutUsPresenter

    override val contentViewId = R.layout.activity_about_us


    override fun initViews() {
        StatusBarUtil.setLightMode(this)

        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        var packageInfo: PackageInfo =
            packageManager.getPackageInfo(packageName, 0)
        // Shows the installed name and code as name(code), for example 1.2.0(12).
        tv_version.text = "当前版本："+packageInfo.versionName+"("+packageInfo.versionCode+")"


        iv_share.setOnClickListener(this)
        rl_score.setOnClickListener(this)
        rl_user_service_agreement.setOnClickListener(this)
        rl_privacy_policy.setOnClickListener(this)

        mPresenter.version()


    }
    /**
     * Starts as an empty VersionVo until initVersion replaces it. requestPermission2 and
     * onRequestPermissionsResult read its url, using an empty string when it is null.
     */
    var version:VersionVo = VersionVo()
    override fun initVersion(it:VersionVo) {
        version = it

        var packageInfo = packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES)
        // A null build counts as 0. With installed code 12, a build of 12 or 11 shows up to date,
        // while 13 offers an update.
        if (packageInfo.versionCode ==(it.build?:0) as Int
            ||packageInfo.versionCode > (it.build?:0)){
            tv_update.text = "已是最新版本"
        }else{
            tv_update.text = "有新版本更新"
            // The click listener is attached only in this branch, so an up-to-date screen gets no
            // update action from this code.
            rl_update_apk.setOnClickListener { view ->
                UpdateApkDialog(this,it){
                    requestPermission2()
                }.show()
            }
        }


    }


    /**
     * Matches the clicked view by identity against the rows registered in initViews. The score row
     * opens the store page through ACTION_VIEW.
     */
    override fun onClick(v: View) {

        if (v ==iv_share){
        }else if (v == rl_score){
            var intent = Intent()
            intent.action = "android.intent.action.VIEW"
            var content_url=Uri.parse("https://play.google.com/store/apps/details?id=cn.garberio.haobei")
            intent.data =content_url
            startActivity(intent)
        }else if (v == rl_user_service_agreement){
            var bundle = Bundle()
            // The page address is built from GenApp.endPoint plus a fixed path and passed under
            // the key uri.
            bundle.putString("uri","${GenApp.endPoint}v1/h5/protocol")
            startActivity(this,rl_user_service_agreement, WebViewActivity::class.java,bundle)
        }else if (v == rl_privacy_policy){
            var bundle = Bundle()
            bundle.putString("uri","${GenApp.endPoint}" +
                    "v1/h5/privacy")
            startActivity(this,rl_privacy_policy, WebViewActivity::class.java,bundle)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        // Attaching comes after injection, because mPresenter is not set before inject(this).
        mPresenter.attachView(this)
    }

    fun requestPermission2() {
        // check if your app has permissions.
        val toApplyList: MutableList<String> = java.util.ArrayList()
        // Below M there are no runtime permission prompts, so the download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf<String>(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // To request multiple permissions.
            for (perm in permissions) {
                if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(perm)) {
                    toApplyList.add(perm)
                }
            }
            // Only the permissions not yet granted are requested. The answer comes back under this
            // same request code.
            if (toApplyList.isNotEmpty()) {
                requestPermissions(
                    toApplyList.toTypedArray(),
                    666
                )
            } else {
                updateApk(version.url?:"")
            }
        } else {
            updateApk(version.url?:"")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            666 -> {
                // Only the first result decides whether the download starts. An empty result
                // array, as from a cancelled prompt, starts nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    updateApk(version.url?:"")
                }
                // 否则，权限授予失败。
            }
        }
    }

    /**
     * 更新APK
     */
    fun updateApk(url:String) {
        // The !! throws if getInstance returns null. The file is always saved under the fixed name
        // hoope.apk.
        DownloadManager.getInstance(this)!!
            .setApkName("hoope.apk")
            .setApkUrl(url)
            .setSmallIcon(R.mipmap.icon_logo)
            .download()
    }

    /**
     * The base class plays video in detail_player. This screen turns off auto-rotation, supplies
     * no option builder and leaves the fullscreen hooks empty.
     */
    override fun getGsyVideoPlayer(): ListGSYVideoAlterPlayer {
        return detail_player
    }

    override fun clickForFullScreen() {

    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return false
    }

    override fun getGsyVideoOptionBuilder(): GSYVideoOptionBuilder? {
        return null
    }

    override fun onEnterFullscreen(url: String, vararg objects: Any?) {

    }
    /**
     * Each url becomes a GSYVideoModel with an empty title. Playback starts from index 0 of the
     * list.
     */
    fun initSectionsInfo(sections: ArrayList<String>){

        //构建播放url实体
        var gsySectionModelUrls: ArrayList<GSYVideoModel> = ArrayList()
        for (sectionVideo in sections) {
            gsySectionModelUrls.add(GSYVideoModel(sectionVideo, ""))
        }
        //设置视频数据
        detail_player.setUp(gsySectionModelUrls, true, 0)
        //开始播放
        detail_player.startPlayLogic()
    }



}
