/*
 * Shows one help article in a WebView, with its title above, and lets the user mark it resolved or
 * unresolved or contact customer service. intentAction puts the article id into the launch bundle.
 * initViews sets up the toolbar, the web view and the click listeners, then reads the id and asks
 * the presenter for the article. The presenter answers through getHelpByIdSuccess. The presenter
 * is injected and attached in onActivityInject, so that must have run before initViews sends the
 * request.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.HelpFeedbackByIdVo
import cn.garberio.haobei.ui.mvpview.ProgramDetailMvpView
import cn.garberio.haobei.ui.presenter.ProgramDetailPresenter
import cn.garberio.haobei.utils.CommonUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_program_deatil.*

class ProgramDetailActivity : BaseActivity(), ProgramDetailMvpView, View.OnClickListener {
    companion object {

        /**
         * Stores the id under key "id". With a source view it launches through
         * CommonUtil.startActivity with that view; with a null view it starts a plain Intent
         * carrying the same bundle.
         */
        fun intentAction(activity: Activity, v: View?, id: Int) {
            val bundle = Bundle()
            bundle.putInt("id", id)
            if (v != null) {
                CommonUtil.startActivity(activity, v,
                        ProgramDetailActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, ProgramDetailActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            
        }
    }

    // Filled by DaggerViewComponent in onActivityInject; reading it before injection throws
    // UninitializedPropertyAccessException, as with any lateinit property.
    @Inject
    lateinit var mPresenter: ProgramDetailPresenter

    override val contentViewId: Int get() {
        return R.layout.activity_program_deatil
    }

    override fun initViews() {
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        ofLoadingArea(ns_loading)
        // The web settings are applied before initIntentData sends the request whose result is
        // later loaded into web.
        initWeb()

        initIntentData()

        ll_resolve.setOnClickListener(this)
        ll_unresolve.setOnClickListener(this)
        ll_help_online.setOnClickListener(this)
    }

    // The article id read from the intent. It stays 0 when the intent has no extras or no "id"
    // key.
    var id: Int = 0
    private fun initIntentData() {
        val intent = intent
        intent.extras?.let {
            id = it.getInt("id", 0)
        }

        // An id of 0 is still passed on. The result comes back through getHelpByIdSuccess.
        mPresenter.getHelpById(id)

    }

    override fun getHelpByIdSuccess(it: HelpFeedbackByIdVo) {
        // Nothing on screen changes when the response has no data.
        it.data?.let {
            tv_content_title.text = it.title
            // content is loaded as an HTML string in UTF-8, not fetched from a URL.
            web.loadDataWithBaseURL("", it.content, "text/html", "utf-8", "")
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        // Attaching this view lets presenter callbacks such as getHelpByIdSuccess reach this
        // activity.
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
        // Compares the clicked view by identity with the synthetic layout references.
        when (v!!) {
            ll_resolve -> {
                // Either choice disables both rows, so only one vote can be made per screen
                // instance. The two icons then show which option was picked.
                ll_resolve.isClickable = false
                ll_unresolve.isClickable = false
                iv_resolve.setImageResource(R.mipmap.icon_resolve_click)
                iv_unresolve.setImageResource(R.mipmap.icon_unresolve_unclick)
            }
            ll_unresolve -> {
                ll_resolve.isClickable = false
                ll_unresolve.isClickable = false
                iv_resolve.setImageResource(R.mipmap.icon_resolve_unclick)
                iv_unresolve.setImageResource(R.mipmap.icon_unresolve_click)
            }
            ll_help_online -> {
                CommonUtils.junpToCustomer(this)
            }
            else -> {

            }
        }
    }


    // Configures web for HTML articles: JavaScript and DOM storage on, no caching, a wide viewport
    // with overview mode, and pinch zoom without on-screen buttons.
    private fun initWeb() {
        web.isHorizontalScrollBarEnabled = false
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.settings.setAppCacheEnabled(false)
        web.settings.useWideViewPort = true
        web.settings.allowFileAccess = true
        web.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Starts at 25 percent scale; loadWithOverviewMode with useWideViewPort then fits the page
        // to the view width.
        web.setInitialScale(25)
        web.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        web.settings.loadWithOverviewMode = true
        web.settings.useWideViewPort = true
        web.settings.setSupportZoom(true)
        /**设置出现缩放工具 */
        web.settings.setBuiltInZoomControls(true)
        /**不显示缩放按钮 */
        web.settings.displayZoomControls = false
        web.settings.defaultTextEncodingName = "utf-8"
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web.webViewClient = WebViewClient()
        web.elevation = 0f
    }
}
