/*
 * Shows a user's profile page: a header with authentication details and a follow button, plus
 * three tabs, where one is a paged project list and two show HTML in a web view. initViews
 * requests the header data and the first project page from the injected presenter, and the
 * overridden InitiatorMvpView methods draw each result. The fields `ad` (selected tab) and `page`
 * are shared by the tab clicks, the pull-to-refresh and load-more listeners, and the result
 * callbacks. businessInfo reads `ad` to pick which HTML to load. follow and cancel fetch business
 * info again so the button is redrawn from the returned state.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.AuthenticationInfoVo
import cn.garberio.haobei.pojo.BusinessInfoVo
import cn.garberio.haobei.pojo.SponsorProjectDataItem
import cn.garberio.haobei.pojo.SponsorProjectVo
import cn.garberio.haobei.pojo.UserCollectionItem
import cn.garberio.haobei.ui.adapter.CollectAdapter
import cn.garberio.haobei.ui.adapter.InitiatorInfoAdapter
import cn.garberio.haobei.ui.adapter.SponsorAdapter
import cn.garberio.haobei.ui.mvpview.InitiatorMvpView
import cn.garberio.haobei.ui.presenter.InitiatorInfoPresenter
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.activity_initiator_info.*
import javax.inject.Inject

class InitiatorInfoActivity : BaseActivity(), InitiatorMvpView,View.OnClickListener {

    @Inject
    lateinit var mPresenter: InitiatorInfoPresenter

    override val contentViewId = R.layout.activity_initiator_info

    /**
     * Read from the "userId" intent extra, and 0 when the extras are missing. Every presenter
     * request passes this value.
     */
    private var userId = 0

    /**
     * Zero-based page index. getSponsorProject reads it when a result arrives: 0 replaces the list
     * and anything higher appends to it.
     */
    var page = 0
    var sponsorList:MutableList<SponsorProjectDataItem> = mutableListOf()
    var supportList:MutableList<UserCollectionItem> = mutableListOf()
    var collectList:MutableList<UserCollectionItem> = mutableListOf()
    /**
     * Selected tab: -1 none yet, 0 sponsor, 1 support, 2 collect. Refresh only fetches pages while
     * this is 0, and load-more fetches pages while this is -1 or 0.
     */
    var ad = -1
    /**
     * Holds sponsorList itself, so the list is changed in place and then notified, never
     * reassigned.
     */
    lateinit var sponsorAdapter: SponsorAdapter
    lateinit var infoAdapter: InitiatorInfoAdapter
    lateinit var collectAdapter: CollectAdapter



    /**
     * attachView has to follow inject, because mPresenter is lateinit and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        ofLoadingArea(refresh)
        val intent = intent
        val bundle = intent.extras
        userId = bundle?.getInt("userId")?:0
        // Starts the two header requests and page 0 of the project list at the same time.
        mPresenter.businessInfo(userId)
        mPresenter.getAuthenticationInfo(userId)
        mPresenter.getSponsorProject(userId,page)
        // One column in a vertical staggered grid makes it behave as a plain vertical list.
        rv_initiator_info.layoutManager=StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        sponsorAdapter = SponsorAdapter(sponsorList)
        rv_initiator_info.adapter=sponsorAdapter

        refresh.setOnRefreshListener {
            // page is reset on every tab, even the ones that do not refetch, so a later load-more
            // starts from page 1 again.
            page = 0
            if (ad==0){
                mPresenter.getSponsorProject(userId,page)
            }
            // The refresh indicator is closed here straight away, so getSponsorProject only closes
            // it again if it is still in the Refreshing state.
            it.finishRefresh(true)
        }

        // page goes up even when nothing is fetched. Before the first tab click the sponsor list is
        // shown, so it pages too. On any other tab, load-more is switched off for good.
        refresh.setOnLoadMoreListener {
            page++
            if (ad==0 || ad==-1) {
                mPresenter.getSponsorProject(userId,page)
            } else  {
                refresh.setEnableLoadMore(false)
            }
            it.finishLoadMore(true)
        }

        rl_sponsor.setOnClickListener(this)
        rl_support.setOnClickListener(this)
        rl_collect.setOnClickListener(this)
    }

    /**
     * Each branch sets ad and resets page, then moves the underline and highlight colour to the
     * tapped tab and switches between the two recycler areas.
     */
    override fun onClick(v: View?) {
        if (v == null)return
        if (v == rl_sponsor){
            ad = 0
            vi_sponsor.visibility = View.VISIBLE
            vi_support.visibility = View.GONE
            vi_collect.visibility = View.GONE
            tv_sponsor.setTextColor(ofColor(R.color.black_FF0))
            tv_stay_shipments.setTextColor(ofColor(R.color.grey_FF99))
            tv_stay_receiving.setTextColor(ofColor(R.color.grey_FF99))
            rv_initiator_info2.visibility = View.GONE
            rv_initiator_info.visibility = View.VISIBLE
            page = 0
            // page is 0 here, so the result replaces the list instead of appending to it.
            mPresenter.getSponsorProject(userId,page)
        } else if (v == rl_support){
            ad = 1
            page = 0
            tv_sponsor.setTextColor(ofColor(R.color.grey_FF99))
            tv_stay_shipments.setTextColor(ofColor(R.color.black_FF0))
            tv_stay_receiving.setTextColor(ofColor(R.color.grey_FF99))
            rv_initiator_info2.visibility = View.VISIBLE
            rv_initiator_info.visibility = View.GONE
            vi_support.visibility = View.VISIBLE
            vi_sponsor.visibility = View.GONE
            vi_collect.visibility = View.GONE
            // ad is set before this request, so businessInfo sees the new tab and loads the
            // introduction (tab 1) or the qualification (tab 2) into the web view.
            mPresenter.businessInfo(userId)
            initWeb()
        }else if (v == rl_collect){
            ad = 2
            page = 0
            tv_sponsor.setTextColor(ofColor(R.color.grey_FF99))
            tv_stay_shipments.setTextColor(ofColor(R.color.grey_FF99))
            tv_stay_receiving.setTextColor(ofColor(R.color.black_FF0))
            rv_initiator_info2.visibility = View.VISIBLE
            rv_initiator_info.visibility = View.GONE
            vi_collect.visibility = View.VISIBLE
            vi_support.visibility = View.GONE
            vi_sponsor.visibility = View.GONE
            mPresenter.businessInfo(userId)
            initWeb()
        }
    }

    /**
     * 初始化WEB
     */
    private fun initWeb() {
        // Sets up the web view again on every tab click. JavaScript and DOM storage are on, file
        // and content access are off and caching is off. With a wide viewport and overview mode
        // the page is fitted to the view width. Pinch zoom works but the zoom buttons are hidden.
        web.isHorizontalScrollBarEnabled = false
        web?.settings!!.javaScriptEnabled = true
        web?.settings!!.domStorageEnabled = true
        web?.settings!!.setAppCacheEnabled(false)
        web?.settings!!.useWideViewPort = true
        web?.settings!!.allowFileAccess = false
        web?.settings!!.allowContentAccess = false
        web?.settings!!.cacheMode = WebSettings.LOAD_NO_CACHE
        // An initial scale of 25 means 25 percent.
        web.setInitialScale(25)
        web?.settings!!.setRenderPriority(WebSettings.RenderPriority.HIGH)
        web?.settings!!.loadWithOverviewMode = true
        web?.settings!!.useWideViewPort = true
        web?.settings!!.setSupportZoom(true)
        web?.settings!!.builtInZoomControls = true
        web?.settings!!.displayZoomControls = false
        web?.settings!!.defaultTextEncodingName = "utf-8"
        // Any link tapped with a non-empty URL is sent outside the web view as an ACTION_VIEW
        // intent. Returning true stops the web view from loading the link itself.
        web.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, resourceRequest: WebResourceRequest?): Boolean {
                // A null request falls back to the default WebViewClient behaviour, which lets the
                // web view load it.
                if (resourceRequest == null) {
                    return super.shouldOverrideUrlLoading(webView, resourceRequest as WebResourceRequest?)
                }

                if (resourceRequest.url.toString().isNotEmpty()) {
                    val innerUrl = resourceRequest.url.toString()
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // With no component or selector set, Android resolves the intent only from its
                    // action, category and data URI.
                    intent.component = null
                    intent.selector = null
                    val uri = Uri.parse(innerUrl) as Uri?
                    intent.data = uri
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this link, so it is left unopened.
                    }
                    return true
                }

                return super.shouldOverrideUrlLoading(webView, resourceRequest)
            }
        })


        web.setElevation(0f)
    }

    /**
     * Example: page 0 returns 10 items, so the list is cleared and holds 10. Load-more then
     * returns 10 more for page 1, and the list grows to 20. Null entries are dropped, and a null
     * or empty data list leaves the list as it was.
     */
    override fun getSponsorProject(it: SponsorProjectVo) {
        no_info.visibility = View.GONE
        if (page==0){
            sponsorList.clear()
            // The refresh listener may already have finished the refresh, so the state is checked
            // first.
            if (refresh.state == RefreshState.Refreshing)
                refresh.finishRefresh()
        } else if (refresh.state == RefreshState.Loading)
            refresh.finishLoadMore()
        val list = it.data
        if (list?.isNotEmpty() == true){
            sponsorList.addAll(list.filterNotNull())
        }
        sponsorAdapter.notifyDataSetChanged()
        // The empty-state view shows only when the list is still empty after the merge.
        if (sponsorList.isEmpty()){
            no_info.visibility = View.VISIBLE
        }
    }


    override fun getAuthenticationInfo(it: AuthenticationInfoVo) {
        tv_initiator.text = "发起人"
        tv_initiator.setBackgroundResource(R.drawable.blue_unsolid_9dp_raduis_rectangle)
        tv_hoope.text = "Hoope认证"
        iv_authentication.setImageResource(R.mipmap.ic_hooperenzheng)
        // Status -1 puts the not-authenticated label in both the method and time fields. Status 1
        // picks personal (type 0) or enterprise (type 1) and formats the updated time, using 0
        // when it is missing. Any other status or type leaves both fields as they were.
        when(it.data?.status){
            -1->{
                tv_authentication_method.text=String.format(getString(R.string.authentication_way), "未认证")
                authentication_time.text=String.format(getString(R.string.authentication_time), "未认证")
            }
            1->{
                when(it.data?.type){
                    0-> {
                        tv_authentication_method.text =
                            String.format(getString(R.string.authentication_way), "个人认证")
                        authentication_time.text = String.format(getString(R.string.authentication_time), DateFormatter.ChineseTime(it.data?.updated?:0))
                    }
                    1->{
                        tv_authentication_method.text=String.format(getString(R.string.authentication_way), "企业认证")
                        authentication_time.text=String.format(getString(R.string.authentication_time), DateFormatter.ChineseTime(it.data?.updated?:0))
                    }
                }
            }
        }

        // The name and avatar are set whatever the authentication status is.
        tv_name.text = it.data?.userName
        Glide.with(this).load(it.data?.userAvatar).into(ri_user_head)
    }

    override fun businessInfo(it: BusinessInfoVo) {
        val data = it.data
        tv_fans.text="粉丝${data?.followNum}"
        // followStatus 0 sets up the button to follow and 1 sets it up to unfollow. The click
        // listener is replaced on each call, so only the latest state's action runs. Any other
        // value leaves the button as it was.
        when(data?.followStatus){
            0->{
                tv_attention.text="关注"
                tv_attention.setTextColor(resources.getColor(R.color.white))
                iv_attention.setImageResource(R.mipmap.icon_follow)
                rl_attention.background = resources.getDrawable(R.drawable.bg_ff_13_1d_border2)
                rl_attention.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        // When toLogin returns false, no follow request is sent.
                        if (!CommonUtils.toLogin(this@InitiatorInfoActivity))return
                        mPresenter.follow(userId)
                    }
                })
            }
            1->{
                iv_attention.setImageResource(R.mipmap.icon_followed)
                rl_attention.background = resources.getDrawable(R.drawable.bg_ff_13_1d_border)
                tv_attention.text="已关注"
                tv_attention.setTextColor(resources.getColor(R.color.blueFF6))
                rl_attention.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(view: View?) {
                        if (!CommonUtils.toLogin(this@InitiatorInfoActivity))return
                        mPresenter.cancel(userId)
                    }
                })
            }
        }
        // Only tabs 1 and 2 load HTML here. So follow or unfollow reloads the web content only
        // while one of those tabs is selected.
        when(ad){
            1->{
                web.loadDataWithBaseURL("",data?.introduction,"text/html","utf-8","")
            }
            2->{
                web.loadDataWithBaseURL("",data?.qualification,"text/html","utf-8","")
            }
        }
    }

    /**
     * The button is not flipped locally. The new followStatus comes from the fresh business info.
     */
    override fun follow() {
        ToastUtil.showShort("关注成功")
        mPresenter.businessInfo(userId)
    }

    override fun cancel() {
        ToastUtil.showShort("取消关注成功")
        mPresenter.businessInfo(userId)
    }
}
