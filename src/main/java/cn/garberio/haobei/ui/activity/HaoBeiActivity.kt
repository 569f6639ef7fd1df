/*
 * Shows the user's point balance, a four-column grid of banners and a point-record list with three
 * filter tabs, all loaded through the injected presenter, which answers through the callback
 * methods at the bottom. initViews calls the presenter right away, so onActivityInject must
 * already have injected and attached it. The fields page and status shape every pointLog request.
 * Pull-to-refresh, onResume and the tab clicks all reset page to 0 so that the next result
 * replaces the list. Both lists are shared with their adapters and changed in place, then followed
 * by notifyDataSetChanged.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.HaobeiBannerData
import cn.garberio.haobei.pojo.HaobeiBannerVo
import cn.garberio.haobei.pojo.UserPointLog
import cn.garberio.haobei.pojo.UserPointLogData
import cn.garberio.haobei.pojo.UserWalletLog
import cn.garberio.haobei.pojo.UserWalletVo
import cn.garberio.haobei.ui.adapter.AdvertiseAdapter
import cn.garberio.haobei.ui.adapter.HaoBeiItemAdapter
import cn.garberio.haobei.ui.mvpview.HaoBeiMvpView
import cn.garberio.haobei.ui.presenter.HaoBeiPresenter
import cn.garberio.haobei.utils.DoubleUtils

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_mine_haobei.*

import java.math.BigDecimal

import javax.inject.Inject

class HaoBeiActivity : BaseActivity(),HaoBeiMvpView,View.OnClickListener {
    @Inject
    lateinit var mPresenter: HaoBeiPresenter
    /**
     * Page index for pointLog; 0 makes getUserPointLogSuccess replace the rows, any other value
     * makes it append them.
     */
    var page: Int = 0
    override val contentViewId = R.layout.activity_mine_haobei
    /**
     * The same list object is held by haoBeiItemAdapter, so it must be cleared and filled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    var haobeiItemList: MutableList<UserPointLogData>  = mutableListOf()
    /**
     * Shared with advertiseAdapter in the same way as haobeiItemList.
     */
    var advertiseList: MutableList<HaobeiBannerData> = mutableListOf()
    lateinit var advertiseAdapter: AdvertiseAdapter
    lateinit var haoBeiItemAdapter: HaoBeiItemAdapter
    /**
     * Filter sent with pointLog and passed to the adapter: -1 for the all tab, 0 for obtained, 1
     * for consumption, as set in onClick.
     */
    var status: Int=-1
    companion object {
        /**
         * With a view, the screen opens through CommonUtil.startActivity with that view; with
         * null, it falls back to a plain Intent. The bundle is empty in both cases.
         */
        fun intentAction(activity: Activity, v: View?){
            val bundle = Bundle()
            v?.let {
                CommonUtil.startActivity(activity, it, HaoBeiActivity::class.java, bundle)
            } ?:let {
                val intent = Intent(activity, HaoBeiActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override fun initViews() {
        //设置状态栏颜色-非沉浸式
        StatusBarUtil.setLightMode(this@HaoBeiActivity)
        StatusBarUtil.setColorNoTranslucent(
                this@HaoBeiActivity,
                ofColor(this@HaoBeiActivity, R.color.blueFF6)
        )
        toolbar.setNavigationIcon(R.mipmap.icon_black_white)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
        ofLoadingArea(refresh)
        // Each of these three requests is answered in one of the callbacks below: haobeiBanner,
        // getUserWalletSuccess and getUserPointLogSuccess.
        mPresenter.haobeiBanner()
        mPresenter.getUserWallet()
        mPresenter.pointLog(this.page,this.status)
        // The click gives a position; it indexes advertiseList directly, which matches the shown
        // item because the adapter holds this same list.
        advertiseAdapter = AdvertiseAdapter(advertiseList) {
            goToBannerDetails(advertiseList[it])
        }
        recycler_advertise.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        recycler_advertise.adapter = advertiseAdapter
        haoBeiItemAdapter = HaoBeiItemAdapter(haobeiItemList)
        rv_mine_haobei.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_mine_haobei.adapter = haoBeiItemAdapter
        // A pull reloads all three sources; page goes to 0 first so the point log replaces the
        // rows instead of appending.
        refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 0
                mPresenter.getUserWallet()
                mPresenter.pointLog(page,status)
                mPresenter.haobeiBanner()
            }
        })
        // With load-more off, the pull gesture is the only way the refresh layout triggers
        // requests.
        refresh.setEnableLoadMore(false)
        iv_all.setOnClickListener(this)
        ll_payment.setOnClickListener(this)
        ll_scan.setOnClickListener(this)
        rl_all.setOnClickListener(this)
        rl_obtain.setOnClickListener(this)
        rl_consumption.setOnClickListener(this)
    }

    /**
     * Picks the target screen by targetType: 0 opens project details by id, 1 opens a web page by
     * URL, 2 opens the banner list for a type and city. Any other value, null included, does
     * nothing.
     */
    fun  goToBannerDetails(data: HaobeiBannerData){
       when(data.targetType){
            0 ->{//项目详情
                // Without a real id, no project page opens, so the fallback to 0 on the next line
                // is never reached.
                if (data.targetId == 0||data.targetId==null)return
                val bundle = Bundle()
                bundle.putInt("id", data.targetId ?:0)
                CommonUtil.startActivity(this@HaoBeiActivity,
                        recycler_advertise,ProjectDetailsActivity::class.java, bundle)
            }
            1 ->{//网页
                val bundle = Bundle()
                bundle.putString("uri", data.targetUrl)
                CommonUtil.startActivity(this,
                        recycler_advertise, WebViewActivity::class.java, bundle)
            }
            2 ->{//城市
                val bundle = Bundle()
                // targetType is always 2 in this branch, so the banner list always receives 2.
                bundle.putInt("targetType",data.targetType ?:0)
                bundle.putInt("typeKid", data.typeKid ?:0)
                bundle.putString("cityCn",  data.cityCn ?:"")
                CommonUtil.startActivity(this,
                        recycler_advertise, BannerListActivity::class.java, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen refreshes the balance and the current tab from page 0; banners
        // are not requested again.
        page = 0
        mPresenter.getUserWallet()
        mPresenter.pointLog(page,status)
    }
    /**
     * The first three views open other screens. Each tab highlights its label and underline and
     * dims the other two. It then sets status, resets page to 0, tells the adapter the filter and
     * requests that tab's records.
     */
    override fun onClick(v: View?) {
        v?.also {
            if (v === iv_all) {
                PayManagementActivity.intentAction(this@HaoBeiActivity, v)
            } else if (v === ll_payment) {
                MyPaymentActivity.intentAction(this@HaoBeiActivity, v)
            } else if (v === ll_scan) {
                QrCodeActivity.intentAction(this@HaoBeiActivity, v)
            }else if (v===rl_all){
                tv_all.setTextColor(resources.getColor(R.color.blueFF6))
                tv_obtain.setTextColor(resources.getColor(R.color.black_FF6))
                tv_consumption.setTextColor(resources.getColor(R.color.black_FF6))
                view_all.visibility = View.VISIBLE
                view_obtain.visibility = View.GONE
                view_consumption.visibility = View.GONE
                this.status = -1
                page = 0
                haoBeiItemAdapter.setStatus(this.status)
                mPresenter.pointLog(page,status)
            }else if (v===rl_obtain){
                tv_all.setTextColor(resources.getColor(R.color.black_FF6))
                tv_obtain.setTextColor(resources.getColor(R.color.blueFF6))
                tv_consumption.setTextColor(resources.getColor(R.color.black_FF6))
                view_all.visibility = View.GONE
                view_obtain.visibility = View.VISIBLE
                view_consumption.visibility = View.GONE
                this.status = 0
                page = 0
                haoBeiItemAdapter.setStatus(this.status)
                mPresenter.pointLog(page,status)
            }else if (v===rl_consumption){
                tv_all.setTextColor(resources.getColor(R.color.black_FF6))
                tv_obtain.setTextColor(resources.getColor(R.color.black_FF6))
                tv_consumption.setTextColor(resources.getColor(R.color.blueFF6))
                view_all.visibility = View.GONE
                view_obtain.visibility = View.GONE
                view_consumption.visibility = View.VISIBLE
                this.status=1
                page = 0
                haoBeiItemAdapter.setStatus(this.status)
                mPresenter.pointLog(page,status)
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this@HaoBeiActivity)
        // Attaching the view here lets the presenter reach the callbacks as soon as initViews
        // issues its first requests.
        mPresenter.attachView(this)
    }
    override fun getUserWalletLogSuccess(it: UserWalletLog) {

    }

    override fun getUserWalletSuccess(it: UserWalletVo) {
        //关闭下拉刷新与上啦加载动画效果
        if (refresh.state===RefreshState.Refreshing)refresh.finishRefresh()
        if (refresh.state===RefreshState.Loading)refresh.finishLoadMore()
        it.data?.let { data ->
            if (data.point?.compareTo(BigDecimal.ZERO)== 0) {
                tv_mine_haobei_all_point.setText(BigDecimal.ZERO.toString())
            }else{
                tv_mine_haobei_all_point.setText(DoubleUtils.doubleValue(data.point ?:BigDecimal.ZERO ))
            }
        }
    }

    /**
     * First page keeps at most 5 entries (indexes 0 to 4) and clears the list first. If more than
     * 5 came back, a placeholder with ad 1 is appended, so 8 records show as 5 rows plus 1
     * placeholder.
     */
    override fun getUserPointLogSuccess(it: UserPointLog) {
        // Page 0 covers the first load, a pull, a resume or a tab switch, so the old rows are
        // dropped.
        if (page==0){
            refresh.finishRefresh()
            haobeiItemList.clear()
            it.data?.forEachIndexed { index, userPointLogData ->
                if (index<=4){
                    haobeiItemList.add(userPointLogData)
                }
            }
            if ((it.data?.size ?:0)>5){
                haobeiItemList.add(UserPointLogData(ad = 1))
            }
        }else{//上拉加载
            refresh.finishLoadMore()
            val data = it.data
            // An empty later page moves page back by one, so the next load asks for that same page
            // again. The existing rows stay as they are.
            if (data == null || data.isEmpty()) {
                page--
            } else {
                haobeiItemList.addAll(data)
            }
        }
        haoBeiItemAdapter.notifyDataSetChanged()
        // An empty result on page 0, with no placeholder added, leaves nothing to show and
        // switches to the empty state.
        if (haobeiItemList.isEmpty())onPageEmpty()
    }

    /**
     * Banners always replace the whole grid; a null data field simply clears it.
     */
    override fun haobeiBanner(it: HaobeiBannerVo) {
        advertiseList.clear()
        advertiseList.addAll(it.data ?: mutableListOf())
        advertiseAdapter.notifyDataSetChanged()
    }
}
