/*
 * Shows a payment page in a WebView and turns its outcome into an activity result for the caller.
 * The page comes from the "uri" extra or, when that is null or empty, from raw HTML in the "data"
 * extra. There are two exits. Navigating to a URL containing "/v1/paypal/success" makes the app
 * fetch that URL with OkHttp, and the JSON reply picks result 2355 or 2356. Page script calling
 * android.Close picks 2345 or 2346. Meanwhile the toolbar title and progress bar follow page
 * loading.
 */
package cn.garberio.haobei.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PoliPayResult
import cn.garberio.haobei.pojo.ResultPaypalVo

import com.alibaba.fastjson.JSON
import com.google.gson.Gson

import java.io.IOException

import kotlinx.android.synthetic.main.activity_webview_pay.*

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class PayWebActivity : BaseActivity() {

    /**
     * Default toolbar title, replaced by the "title" extra; if it ends up empty, the page's own
     * title is shown once loading completes.
     */
    private var mTitle = "详情";

    override val contentViewId: Int get() {
        return R.layout.activity_webview_pay
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
    }

    override fun initViews() {
        tb_web_view.setNavigationIcon(R.mipmap.icon_black_back)
        tb_web_view.setNavigationOnClickListener { onBackPressed() }

        var uri = intent.getStringExtra("uri")

        if (intent.hasExtra("title")) {
            val stringExtra = intent.getStringExtra("title")
            // Throws if the "title" key exists but holds a null value.
            mTitle = stringExtra!!
        }

        wv_web.webViewClient=object:WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                try {
                    if(null!=request){
                        val url=request!!.url.toString()
                        if (!url.isNullOrEmpty() && url.length>0){
                            // Matched anywhere in the URL, query string included; the WebView
                            // itself never loads this URL, the app requests it instead.
                            if (url.contains("/v1/paypal/success")){
                                try {
                                    // Confirm the PayPal payment with the server before closing the page
                                    OkHttpClient().newCall(Request.Builder().url(url).get().build()).enqueue(object: Callback {
                                        // OkHttp runs these callbacks on a background thread, so
                                        // setResult and finish are called off the main thread.
                                        override fun onFailure(call: Call, e: IOException) {
                                            setResult(2356)
                                            finish()
                                        }

                                        override fun onResponse(call: Call, response: Response) {
                                            try {
                                                // A null body gives a null or failed parse, and
                                                // reading t.success then throws into the catch
                                                // below, so any unreadable reply ends as 2356.
                                                var t = Gson().fromJson(response.body()?.string(),
                                                    ResultPaypalVo::class.java
                                                )
                                                Log.d("TAG", "onResponse: "+t)
                                                if(t.success){
                                                    setResult(2355)
                                                    finish()
                                                }else{
                                                    setResult(2356)
                                                    finish()
                                                }
                                            }catch (e:Exception){
                                                e.printStackTrace()
                                                setResult(2356)
                                                finish()
                                            }
                                        }
                                    })
                                    // Returns before the reply arrives; the page stays visible
                                    // until the callback finishes the activity.
                                    return true
                                }catch (e:Exception){
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                // Any other URL, a null request, or an exception while starting the call falls
                // through to the WebView's default handling.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        wv_web.setHorizontalScrollBarEnabled(false)
        val webSettings = wv_web.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(false)
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Starts at 25 percent scale; overview mode and wide viewport below then fit the page to
        // the screen width.
        wv_web.setInitialScale(25)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.defaultTextEncodingName = "utf-8"

        // Exposes JsInterface to page scripts under the name android, so the page can call
        // android.Close with a JSON string.
        wv_web.addJavascriptInterface(JsInterface(this), "android")

        wv_web.webChromeClient=object : WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {

                if (newProgress == 100) {
                    progressBar!!.visibility = View.INVISIBLE
                    if ( TextUtils.isEmpty(mTitle)) {
                        tv_web_view.text = view.title
                    } else {
                        tv_web_view.text = mTitle
                    }
                } else {
                    // The loading text is set only below 50 percent, so between 50 and 99 the
                    // previous title text stays.
                    if (newProgress < 50) {
                        tv_web_view.text = "加载中..."
                    }
                    if (View.INVISIBLE == progressBar.visibility) {
                        progressBar!!.visibility = View.VISIBLE
                    }
                    progressBar!!.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        if(!uri.isNullOrEmpty()){
            wv_web.loadUrl(uri)
        }else{
            val data = intent.getStringExtra("data")
            Log.d("webdata",data)
            // Loaded with no base URL, so relative links inside the HTML have no site to resolve
            // against.
            wv_web.loadDataWithBaseURL(null,
                data, "text/html", "utf-8", null)
        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * Keeps the activity passed at construction so script calls can set its result and close it.
     */
    class JsInterface(payWebActivity: PayWebActivity) {
        var payWebActivity: PayWebActivity
        /**
         * Called from page JavaScript, not the main thread. The string is parsed with fastjson as
         * PoliPayResult; status exactly "success" gives 2345, any other value 2346, and the
         * activity finishes either way.
         */
        @JavascriptInterface
        fun Close(restlt:String){
            var t=JSON.parseObject(
                restlt,
                PoliPayResult::class.java
            )
            if(t.status=="success"){
                payWebActivity.setResult(2345);
            }else{
                payWebActivity.setResult(2346);
            }
            payWebActivity.finish();
        }

        init {
            this.payWebActivity=payWebActivity
        }
    }

}
