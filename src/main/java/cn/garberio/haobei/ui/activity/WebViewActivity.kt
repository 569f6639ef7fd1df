package cn.garberio.haobei.ui.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent

import kotlinx.android.synthetic.main.activity_webview.*

/**
 * 图文详情页: loads the "uri" extra, or, without one, shows the "data" extra as HTML. The "title"
 * extra names the page; without it (or when it is empty) the page's own title is shown.
 */
class WebViewActivity : BaseActivity() {

    override val contentViewId = R.layout.activity_webview

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        val title = intent.getStringExtra("title")
        tv_title.text = title ?: ""

        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        web_view.settings.defaultTextEncodingName = "utf-8"
        // Links open inside this page instead of an outside browser.
        web_view.webViewClient = WebViewClient()
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isNullOrEmpty()) tv_title.text = pageTitle ?: ""
            }
        }

        val uri = intent.getStringExtra("uri")
        if (!uri.isNullOrEmpty()) {
            web_view.loadUrl(uri)
        } else {
            web_view.loadDataWithBaseURL(null, intent.getStringExtra("data") ?: "", "text/html", "utf-8", null)
        }
    }

    override fun onClick(v: View?) {
    }
}
