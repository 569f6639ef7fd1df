/*
 * Hosts the app's four-tab bottom navigation, hiding and showing one fragment per tab in a single
 * container and restyling each tab's icon and label. initViews registers with the event bus and
 * wires the clicks. It then runs the SDK setup for push, customer service and payments, behind a
 * first-run dialog on first launch. After that it asks for network and location permissions, adds
 * the home fragment, follows any notification extras and requests popup banners. The MainMvpView
 * overrides take the banner and version results, and the permission result chains on by request
 * code: 555 goes to location and the notification check, 666 to the APK download. A "login"
 * message on the bus wipes the session and opens the login screen.
 */
package cn.garberio.haobei.ui.activity

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.NotificationManagerCompat

import cn.jpush.android.api.JPushInterface
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.core.GenApp.Companion.bus
import cn.garberio.appcore.core.GenApp.Companion.exit
import cn.garberio.appcore.core.GenApp.Companion.preferencesHelper
import cn.garberio.appcore.core.GenApp.Companion.sUid
import cn.garberio.appcore.core.GenApp.Companion.setAd
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.network.RetrofitInterceptor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.net.MessageEvent
import cn.garberio.appcore.util.net.NetworkStateReceiver
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App.Companion.appComponent
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BannerPopupItem
import cn.garberio.haobei.pojo.BannerPopupVo
import cn.garberio.haobei.pojo.VersionVo
import cn.garberio.haobei.ui.fragment.DiscoverFragment
import cn.garberio.haobei.ui.fragment.FineGoodsFragment
import cn.garberio.haobei.ui.fragment.HomeFragment
import cn.garberio.haobei.ui.fragment.MineFragment
import cn.garberio.haobei.ui.mvpview.MainMvpView
import cn.garberio.haobei.ui.presenter.MainPresenter
import cn.garberio.haobei.ui.widget.dialog.UpdateApkDialog
import cn.garberio.haobei.utils.HookMacAddressUtils
import cn.garberio.haobei.utils.LocationUtil
import cn.garberio.haobei.utils.ShowDialog
import cn.garberio.haobei.utils.ShowDialogIntegration

import com.azhon.appupdate.manager.DownloadManager
import com.stripe.android.PaymentConfiguration
import com.v5kf.client.lib.Logger
import com.v5kf.client.lib.V5ClientAgent
import com.v5kf.client.lib.V5ClientConfig
import com.v5kf.client.lib.callback.V5InitCallback

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.Subscribe

/**
 * The activity itself is the click listener for the four tab containers, so onClick must map each
 * of those views to its tab index.
 */
class MainActivity : BaseActivity(), MainMvpView {

    /*      布局视图列表切换     */
    private var mCurrentTab: Int = 0              //当前的tab
    private var mCurrentView: View? = null        //当前事件的按钮
    /**
     * tabSwitch compares against this to skip reselecting the shown tab; it starts at 0 to match
     * the home fragment added in initViews.
     */
    private var mLastTab: Int = 0                    //上一个tab
    private var mLastView: View? = null           //上一个事件的按钮;
    /**
     * Filled and attached in onActivityInject; initViews and resumeViews call it, so injection has
     * to happen before either runs.
     */
    @Inject
    lateinit var mPresenter: MainPresenter

    /**
     * Keeps the last VersionVo from initVersion so that a later download can read its url, whether
     * started from requestPermission2 or the 666 result; until then it is a default VersionVo.
     */
    var version = VersionVo()

    /**
     * Rotates through the popups one per launch, with the next index kept under "start_popup".
     * Example: stored 2 and 3 items shows data[2] and stores 3; next time 3 >= 3, so data[0] is
     * shown and 1 is stored. A null list returns without touching the counter; an empty list
     * resets it to 0.
     */
    override fun getBannerPopupListSuccess(it: BannerPopupVo) {
        val int = preferencesHelper.getIntConfig("start_popup")
        val data = it.data ?: return
        if (data.isEmpty()) {
            preferencesHelper.saveConfig("start_popup", 0)
            return
        }
        val bannerPopupItem: BannerPopupItem
        if (int >= data.size) {
            preferencesHelper.saveConfig("start_popup", 1)
            bannerPopupItem = data[0]
        }else{
            preferencesHelper.saveConfig("start_popup", int + 1)
            // The -1 the splash saves on the first launch shows no popup this time.
            bannerPopupItem = data.getOrNull(int) ?: return
        }
        ShowDialog.StartAppDialog(
            this,
            bannerPopupItem.img ?: "",
            bannerPopupItem.targetUrl ?: ""
        )
    }

    /**
     * Shows the update dialog only when the installed versionCode is below the server build. An
     * equal value returns early, and a missing build counts as 0. Example: installed 12 with build
     * 13 shows the dialog; build 12 or 11 shows nothing.
     */
    override fun initVersion(it: VersionVo) {
        this.version = it
        val pi = packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES)
        if (pi.versionCode == (version.build ?: 0)) return
        if (pi.versionCode <= (version.build ?: 0)) {
            UpdateApkDialog(context = this, version = version, itemClick = { requestPermission2() }).show()
        }
    }

    /**
     * Runs from the update dialog's click. The loop returns and downloads as soon as it meets a
     * granted permission, so only missing permissions before it are collected. With WRITE missing
     * and READ granted, the download starts without a request. Below API 23 nothing happens.
     */
    private fun requestPermission2() {
        if(Build.VERSION.SDK_INT>=23){
            // 用于存放需要动态申请的权限
            var permissionList:ArrayList<String> = ArrayList()
            var  permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            //具体要申请的权限
            for ((i) in permissions.withIndex()){
                val permission= permissions[i]
                if(checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                    permissionList.add(permission)
                }else{
                    updateApk(version.url ?: "")
                    return
                }
            }
            //申请权限
            if(permissionList.isNotEmpty()){
                //将List转换为数组
                requestPermissions(permissionList.toTypedArray(), 666)
            }
        }
    }

    /**
     * Passes the url to the appupdate DownloadManager, saving the file as hoope.apk with the app
     * icon as the notification's small icon. A null version.url arrives here as an empty string.
     */
    fun updateApk(url: String) {
        DownloadManager.getInstance(this)!!
            .setApkName("hoope.apk")
            .setApkUrl(url)
            .setSmallIcon(R.mipmap.icon_logo)
            .download()
    }

    override val contentViewId: Int = R.layout.activity_main

    override fun initViews() {
        // Paired with bus.unregister in onDestroy; message below receives the MessageEvent posts
        // while registered.
        bus.register(this)

        /*   点击事件添加    */
        ll_home.setOnClickListener(this)
        ll_fine_goods.setOnClickListener(this)
        ll_discover.setOnClickListener(this)
        ll_mine.setOnClickListener(this)
        // sUid 0 is the value message sets on logout, so with no user the add button opens quick
        // login instead of HaoBeiActivity.
        iv_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (sUid) {
                    0 -> startActivity(this@MainActivity, iv_add, LoginQuickActivity::class.java)
                    else -> HaoBeiActivity.intentAction(this@MainActivity, iv_add)
                }
            }
        })

        /*      激光推送       */
        if (!preferencesHelper.getBooleanConfig("isFirstMain")) {
            // Only a dialog result of 1 initializes push, V5 and Stripe and asks for permissions;
            // any other result skips all of them for this launch. isFirstMain is read here but not
            // written, so whether the dialog shows again is decided outside this method.
            ShowDialogIntegration.showFirstDialog(this) {
                if (it == 1) {
                    HookMacAddressUtils.closeHookMacAddress()
                    JPushInterface.setDebugMode(true)
                    JPushInterface.init(this)
                    // Limits V5 setup to the default process; both init callbacks ignore their
                    // outcome.
                    if (isMainProcess()) {
                        Logger.w("MyApplication", "onCreate isMainProcess V5ClientAgent.init")
                        V5ClientConfig.FILE_PROVIDER = "cn.garberio.haobei.fileprovider"
                        V5ClientAgent.init(this, "YOUR_V5_SITE_ID", "YOUR_V5_APP_ID", object : V5InitCallback {
                            override fun onSuccess(response: String?) {
                            }

                            override fun onFailure(response: String?) {
                            }
                        })
                    }
                    PaymentConfiguration.init(
                        applicationContext,
                        "YOUR_STRIPE_PUBLISHABLE_KEY"
                    )
                    requestPermission()
                }
            }
        } else {
            // On later launches the same SDKs start without the dialog. Here the permission
            // request comes first, while the first-run branch asks last.
            requestPermission()
            JPushInterface.setDebugMode(true)
            JPushInterface.init(this)
            PaymentConfiguration.init(
                applicationContext,
                "YOUR_STRIPE_PUBLISHABLE_KEY"
            )
            if (isMainProcess()) {
                Logger.w("MyApplication", "onCreate isMainProcess V5ClientAgent.init")
                V5ClientConfig.FILE_PROVIDER = "cn.garberio.haobei.fileprovider"
                V5ClientAgent.init(this, "YOUR_V5_SITE_ID", "YOUR_V5_APP_ID", object : V5InitCallback {
                    override fun onSuccess(response: String?) {
                    }

                    override fun onFailure(response: String?) {
                    }
                })
            }
        }

        // Both start on the home container to match mCurrentTab and mLastTab starting at 0.
        mCurrentView = ll_home
        mLastView = ll_home
        /*   状态栏颜色变化     */
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))

        /*0 第一个按钮添加上*/
        val homeFragment = HomeFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The tag "0" is the tab index, which tabSwitch passes to findFragmentByTag to hide and
        // reuse this fragment.
        fragmentTransaction.add(R.id.container, homeFragment, "0").show(homeFragment).commit()
        /*跳转到详情*/
        jumpToDetails()
        /*首页广告弹窗*/
        mPresenter.getBannerPopupList()
    }

    /**
     * Reached only from requestPermission and the 555 result, both on API 23 or higher, so the
     * GINGERBREAD branch is the one that runs. If notifications are off and the user picks 1, the
     * app's details page in system settings opens.
     */
    private fun notificationManager() {
        val manager = NotificationManagerCompat.from(this)
        if (!manager.areNotificationsEnabled()) {
            ShowDialogIntegration.showNoticeDialog(this) {
                if (it == 1) {
                    //跳转到系统设置界面
                    val localIntent = Intent()
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        localIntent.data = Uri.fromParts("package", packageName, null)
                    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                        localIntent.action = Intent.ACTION_VIEW
                        localIntent.setClassName(
                            "com.android.settings",
                            "com.android.setting.InstalledAppDetails"
                        )
                        localIntent.putExtra("com.android.settings.ApplicationPkgName", packageName)
                    }

                    startActivity(localIntent)
                }
            }
        }
    }

    /**
     * True only when a running process has this pid and a name equal to the package name, the
     * default process; a process named like package:suffix returns false.
     */
    fun isMainProcess(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos: List<RunningAppProcessInfo> = am.runningAppProcesses
        val mainProcessName = packageName
        val myPid = android.os.Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    /**
     * 通知接收跳转传值
     */
    fun jumpToDetails() {
        // Reads the launch intent's extras. targetType 1 opens ProjectDetailsActivity with the int
        // id, and 2 opens WebViewActivity with the uri string. A missing targetType stays 0 and,
        // like any other value, opens nothing. Example: targetType=2 with a uri goes straight to
        // the web view over the home tab.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            var targetType = 0
            if (intent.hasExtra("targetType")) {
                targetType = extras.getInt("targetType")
            }
            val bundle = Bundle()
            when (targetType) {
                1 -> {
                    bundle.putInt("id", extras.getInt("id"))
                    startActivity(
                        this@MainActivity,
                        ll_home,
                        ProjectDetailsActivity::class.java,
                        bundle
                    )
                }
                2 -> {
                    bundle.putString("uri", extras.getString("uri"))
                    startActivity(this@MainActivity, ll_home, WebViewActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Requests version info on each call, and initVersion is the view callback that takes a
     * VersionVo, so the update dialog can reappear every time while the installed build is older.
     */
    override fun resumeViews() {
        mPresenter.version()
    }

    /**
     * 首次进入应用请求权限
     */
    private fun requestPermission() {
        // 判断系统版本是否大于安卓6.0
        if (Build.VERSION.SDK_INT >= 23) {
            // 用于存放需要动态申请的权限
            var permissionList:ArrayList<String> = ArrayList()
            // Unlike requestPermission2, this loop collects every missing permission. INTERNET,
            // network state and wifi state are granted at install, so normally only the two
            // location permissions remain. If none are missing it goes straight to
            // notificationManager; otherwise the 555 result does.
            var  permissions = arrayOf(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            //具体要申请的权限
            for ((i) in permissions.withIndex()){
                val permission= permissions[i]
                if(checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
                    permissionList.add(permission)
                }
            }
            //申请权限
            if(permissionList.isNotEmpty()){
                //将List转换为数组
                requestPermissions(permissionList.toTypedArray(), 555)
            }else{
                //权限已开启
                notificationManager()
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        //判断请求码，不同的请求做不同的事
        when (requestCode) {
            555 -> {
                // Only the first result is checked, which is the first missing permission in array
                // order. Location starts with an empty callback, and notificationManager runs
                // whether the permission was granted or denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取权限成功 开启定位
                    LocationUtil().location(this) { }
                }
                notificationManager()
            }
            // Code 666 comes from requestPermission2; the download starts only if the first
            // permission asked for was granted.
            666 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateApk(version.url ?: "")
            }
        }
    }

    /**
     * Discover is index 1 and fine goods 2, unlike the order the clicks are registered in. Any
     * other view keeps the previous mCurrentTab, which equals mLastTab, so tabSwitch returns
     * early. mLastTab is updated after the switch so that the next call hides this tab.
     */
    override fun onClick(v: View) {
        when {
            v == ll_home -> mCurrentTab = 0
            v == ll_discover -> mCurrentTab = 1
            v == ll_fine_goods -> mCurrentTab = 2
            v == ll_mine -> mCurrentTab = 3
        }
        tabSwitch(mCurrentTab,mLastTab)
        mLastView = v
        mLastTab = mCurrentTab
    }

    /**
     * tab切换
     */
    private fun tabSwitch(current: Int, last: Int) {
        /*如果点击的是当前指定按钮将不再进行切换视图操作*/
        if (current == last) return
        /*视图切换核心*/
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Fragments are tagged by tab index, so this finds ones added earlier, such as home from
        // initViews; a null result is replaced by a new instance below.
        var fragment = fragmentManager.findFragmentByTag(current.toString())
        val fragmentLast = fragmentManager.findFragmentByTag(last.toString())
        // Hiding instead of removing keeps every visited tab's fragment, and its state, in the
        // manager.
        if (null != fragmentLast) {
            fragmentTransaction.hide(fragmentLast)
        }

        /*按钮状态设置*/
        when (last) {
            // Returns the previous tab to its idle icon and grey label.
            0 -> {
                img_home.setBackgroundResource(R.mipmap.icon_tab_haobei2)
                txt_home.setTextColor(ofColor(this, R.color.black_FF3))
            }
            1 -> {
                img_discover.setBackgroundResource(R.mipmap.icon_tab_discover2)
                txt_discover.setTextColor(ofColor(this, R.color.black_FF3))
            }
            2 -> {
                img_fine_goods.setBackgroundResource(R.mipmap.icon_tab_discovery2)
                txt_fine_goods.setTextColor(ofColor(this, R.color.black_FF3))
            }
            3 -> {
                img_mine.setBackgroundResource(R.mipmap.icon_tab_mine2)
                txt_mine.setTextColor(ofColor(this, R.color.black_FF3))
            }
        }

        // Highlights the new tab and resets the status bar to light mode on white. setAd gets 0,
        // 2, 1 and 3 for tabs 0 to 3, which is not the tab index for tabs 1 and 2.
        when (current) {
            0 -> {
                img_home.setBackgroundResource(R.mipmap.icon_tab_haobei_click2)
                txt_home.setTextColor(ofColor(this, R.color.blueFF6))
                StatusBarUtil.setLightMode(this)
                StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
                setAd(0)
                if (null == fragment) {
                    fragment = HomeFragment()
                }
            }
            1 -> {
                img_discover.setBackgroundResource(R.mipmap.icon_tab_discover_click2)
                txt_discover.setTextColor(ofColor(this, R.color.blueFF6))
                StatusBarUtil.setLightMode(this)
                setAd(2)
                StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
                if (null == fragment) {
                    fragment = DiscoverFragment()
                }
            }
            2 -> {
                img_fine_goods.setBackgroundResource(R.mipmap.icon_tab_discovery_click2)
                txt_fine_goods.setTextColor(ofColor(this, R.color.blueFF6))
                StatusBarUtil.setLightMode(this)
                StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
                setAd(1)
                if (null == fragment) {
                    fragment = FineGoodsFragment()
                }
            }
            3 -> {
                img_mine.setBackgroundResource(R.mipmap.icon_tab_mine_click2)
                txt_mine.setTextColor(ofColor(this, R.color.blueFF6))
                StatusBarUtil.setLightMode(this)
                setAd(3)
                StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
                if (null == fragment) {
                    fragment = MineFragment()
                }
            }
        }
        /*当前视图未添加时添加到容器中，然后显示*/
        if (!(fragment!!.isAdded)) {
            // Only new instances are added, tagged with the tab index so that later switches find
            // them.
            fragmentTransaction.add(R.id.container, fragment, current.toString())
        }
        // commitAllowingStateLoss lets the switch run even after state has been saved, accepting
        // that this change is lost if the activity is restored.
        fragmentTransaction.show(fragment).commitAllowingStateLoss()
    }


    /**
     * Builds the view component from the app's component, injects mPresenter and then attaches
     * this activity as its view; the presenter calls in initViews and resumeViews depend on both
     * steps.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }


    override fun onStart() {
        super.onStart()
        // Registration happens on every onStart, while the only unregister call is in onDestroy.
        NetworkStateReceiver.registerNetworkStateReceiver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        bus.unregister(this)
        NetworkStateReceiver.unRegisterNetworkStateReceiver(this)
    }

    override fun onBackPressed() {
        // Back does not just finish this activity; it always hands over to GenApp's exit.
        exit()
    }

    @Subscribe
    fun message(event: MessageEvent) {
        // A "login" message wipes the stored preferences and resets the network token to the
        // default. It sets sUid to 0, so iv_add leads to login, and drops App.user. Quick login is
        // then opened, with GenApp.clear() running after startActivity.
        if (event.msg == "login") {
            preferencesHelper.clear()
            RetrofitInterceptor.setToken("YOUR_DEFAULT_TOKEN")
            sUid = 0
            App.user = null
            val intent = Intent(this, LoginQuickActivity::class.java)
            ToastUtil.showShort("请重新登录")
            startActivity(intent)
            GenApp.clear()
        }
    }
}
