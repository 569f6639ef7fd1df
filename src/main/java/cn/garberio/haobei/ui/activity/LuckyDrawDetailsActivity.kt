/*
 * Shows one lucky draw, lets the user join it and share an invite link to WeChat. The injected
 * presenter fetches data and calls back into this screen through initDetails, initCode, getCode
 * and getCodeSuccess. initViews reads luckDrawId from the intent before anything else, so every
 * later request uses the same id. Detail loads repeat after joining or receiving a code, so the
 * page redraws from fresh server data. An event-bus subscription asks for the user's own code once
 * a share result arrives.
 */
package cn.garberio.haobei.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.LuckDrawCode
import cn.garberio.haobei.pojo.LuckDrawVo
import cn.garberio.haobei.pojo.ResultLuckDrawCodeVo
import cn.garberio.haobei.ui.adapter.LuckDrawCodeItemAdapter
import cn.garberio.haobei.ui.mvpview.LuckyDrawDetailsMvpView
import cn.garberio.haobei.ui.presenter.LuckyDrawDetailsPresenter
import cn.garberio.haobei.ui.widget.dialog.ShareCodeDialog
import cn.garberio.haobei.utils.DateFormatter
import cn.garberio.haobei.utils.ShareHelper
import cn.garberio.haobei.wxapi.WxShareCallBack

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_lucky_draw_details.*

import org.greenrobot.eventbus.Subscribe

class LuckyDrawDetailsActivity : BaseActivity(), LuckyDrawDetailsMvpView {
    /**
     * Called after joining succeeds; it reloads the details so the new participation shows in the
     * code list and join count.
     */
    override fun getCodeSuccess() {
        ToastUtil.showShort("参与抽奖成功")
        mPresenter.getLuckDrawDetails(luckDrawId)
    }

    /**
     * Only a non-empty server message is shown; a null or empty message leaves the screen
     * unchanged.
     */
    override fun getCode(it: ResultLuckDrawCodeVo) {
        val msg = it.message
        if (!msg.isNullOrEmpty()) {
            ToastUtil.showShort(msg)
        }
    }

    /**
     * Refreshes the details, then offers the share dialog; the share title reads luckDraw.name, so
     * it relies on initDetails having assigned luckDraw earlier.
     */
    override fun initCode(it: LuckDrawCode) {
        mPresenter.getLuckDrawDetails(luckDrawId)
        ShareCodeDialog(this) {
            val user = App.user
            ShareHelper.shareToWx(
                this,
                "${GenApp.endPoint}v1/h5/drawPage/$luckDrawId",
                "${user?.nickname}正在邀请您参与抽奖", luckDraw.name.toString(), false
            )
        }.show()
    }


    @Inject
    lateinit var mPresenter: LuckyDrawDetailsPresenter
    override val contentViewId = R.layout.activity_lucky_draw_details
    /**
     * Stays 0 if the intent has no "luckDrawId" extra, and that 0 is then sent in every request.
     */
    private var luckDrawId = 0
    /**
     * Null means no order came with the intent; when the extra exists, its value, or 0, is passed
     * to getLuckDrawCode.
     */
    private var orderId: Int? = null
    override fun initViews() {
        // Registration here is paired with unregister in onDestroy, so onWxPayBack can only fire
        // while the activity is alive.
        GenApp.bus.register(this)
        ofLoadingArea(rl_content)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        tv_title.text = "抽奖详情"
        luckDrawId = intent.getIntExtra("luckDrawId", 0)
        if (intent.hasExtra("orderId")) {
            orderId = intent.getIntExtra("orderId", 0)
        }
        mPresenter.getLuckDrawDetails(luckDrawId)
        tv_share_code.setOnClickListener {
            // Ignores taps until the first details response has set luckDraw, which avoids reading
            // an uninitialised lateinit property.
            if (!::luckDraw.isInitialized) return@setOnClickListener
            ShareCodeDialog(this) {
                val user = App.user
                ShareHelper.shareToWx(
                    this,
                    "${GenApp.endPoint}v1/h5/drawPage/$luckDrawId",
                    "${user?.nickname}正在邀请您参与抽奖", luckDraw.name.toString(), false
                )
            }.show()
        }

        // orderId is passed as-is, so a null stays null when there was no order extra.
        tv_participate.setOnClickListener {
            mPresenter.getLuckDrawCode(luckDrawId, orderId)
        }
        initWeb()
    }

    /**
     * Any WxShareCallBack posted on the bus triggers a request for this user's code for the
     * current luckDrawId.
     */
    @Subscribe
    fun onWxPayBack(it: WxShareCallBack) {
        //        当分享回调后 请求自己的抽奖码
        mPresenter.getCodeByUser(luckDrawId)

    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }

    /**
     * The presenter only exists after injection, and attachView must run before initViews issues
     * its first request.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Assigned only by initDetails; until then the share button does nothing.
     */
    private lateinit var luckDraw: LuckDrawVo
    override fun initDetails(it: LuckDrawVo) {
        luckDraw = it
        tv_name.text = it.name
        tv_money.text = it.rewardPrice.toString()
        Glide.with(this).load(it.img).into(iv_img)
        code_recyclerview.layoutManager = LinearLayoutManager(this)
        // A null code list becomes an empty adapter rather than hiding the list, and the copy
        // keeps the adapter apart from the response object.
        code_recyclerview.adapter = LuckDrawCodeItemAdapter(ArrayList(it.userLuckDraws ?: ArrayList<LuckDrawCode>()))
        // A missing endTime is formatted as 0L, which is the epoch, not a blank.
        tv_times.text = "开奖时间    " + DateFormatter.getLongTime4(it.endTime ?: 0L)
        tv_item_endtime.text =
            DateFormatter.getLongTime5(it.endTime ?: 0L).toString() + " 自动开奖"
        tv_item_joinNum.text = "${it.joinNumber}人"
        // An empty sponsor name hides the whole sponsor row, so the avatar is loaded only when a
        // name exists.
        if (it.userName.isNullOrEmpty()) {
            rl_sponsors.visibility = View.GONE
        } else {
            tv_sponsors.text = it.userName
            val options = RequestOptions().placeholder(R.mipmap.icon_default_avatar)
            Glide.with(this).load(it.userAvatar).apply(options).into(ri_user)
            rl_sponsors.visibility = View.VISIBLE
        }

        //1进行中 其余为已结束
        if (it.status == 1) {
            ll_ended.visibility = View.GONE
            ll_ongoing.visibility = View.VISIBLE
        } else {
            ll_ongoing.visibility = View.GONE
            ll_ended.visibility = View.VISIBLE
        }
        if (it.des.isNullOrEmpty()) {
            ll_describe.visibility = View.GONE
        } else {
            ll_describe.visibility = View.VISIBLE
            // Writes into web, which initWeb creates, so initWeb must have run before details
            // arrive.
            web.loadDataWithBaseURL("", it.des, "text/html", "utf-8", "")
        }
    }

    private lateinit var web: WebView
    /**
     * Builds the description WebView in code and adds it to the tv_describe container, with
     * scripts and DOM storage on, caching off and file and content access off.
     */
    private fun initWeb() {
        web = WebView(this)
        val setting = web!!.settings
        web!!.isHorizontalScrollBarEnabled = false
        setting.javaScriptEnabled = true
        setting.domStorageEnabled = true
        setting.setAppCacheEnabled(false)
        setting.useWideViewPort = true
        setting.allowFileAccess = false
        setting.allowContentAccess = false
        setting.cacheMode = WebSettings.LOAD_NO_CACHE
        web!!.setInitialScale(25)

        setting.setRenderPriority(WebSettings.RenderPriority.HIGH)
        setting.loadWithOverviewMode = true
        setting.useWideViewPort = true
        setting.setSupportZoom(true)
        setting.builtInZoomControls = true
        setting.displayZoomControls = false
        setting.defaultTextEncodingName = "utf-8"
        web!!.webViewClient = object : WebViewClient() {
            //链接交给外部浏览器打开
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Any non-empty URL is handed to an external app and true is returned, so the
                // WebView never navigates away from the description. Null requests and empty URLs
                // fall back to the default handling.
                if (request != null) {
                    val url = request.url.toString()
                    if (url.isNotEmpty()) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        web!!.elevation = 0f
        tv_describe.addView(web)
    }

}
