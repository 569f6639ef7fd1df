/*
 * Shows a paged list of wallet log entries for one of four ranges, which the user picks from four
 * tabs. Tab clicks, pull-to-refresh and load-more each set rangeType and page, then ask the
 * presenter for that page. The presenter answers through getWalletLogSuccess, which replaces
 * distributionList for page 0 or appends to it for later pages. It then redraws the adapter and
 * shows or hides the empty view. mPresenter is lateinit and only set in onActivityInject, so
 * injection has to happen before initViews runs.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserWalletLog
import cn.garberio.haobei.pojo.UserWalletLogItem
import cn.garberio.haobei.ui.adapter.DistributionDetailAdapter
import cn.garberio.haobei.ui.mvpview.DistributionDetailMvpView
import cn.garberio.haobei.ui.presenter.DistributionDetailPresenter

import com.scwang.smartrefresh.layout.constant.RefreshState

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_distribution_detail.*

class DistributionDetailActivity : BaseActivity(),DistributionDetailMvpView {

    companion object {
        /**
         * Starts this screen with an empty bundle. When a view is given, the start goes through
         * CommonUtil.startActivity with that view; otherwise it uses a plain Intent.
         */
        fun intentAction(activity: Activity, v: View?) {
            val b = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, DistributionDetailActivity::class.java, b)
            } else {
                val intent = Intent(activity, DistributionDetailActivity::class.java)
                intent.putExtras(b)
                activity.startActivity(intent)
            }
        }
    }

    override val contentViewId = R.layout.activity_distribution_detail

    lateinit var distributionAdapter:DistributionDetailAdapter

    // The adapter built in initViews holds this same list object, so it must be changed in place
    // with clear and addAll. If it were reassigned, the adapter would go on showing the old list.
    var distributionList:MutableList<UserWalletLogItem> = mutableListOf()

    @Inject lateinit var mPresenter:DistributionDetailPresenter

    // Zero-based page index sent with every request. Page 0 makes the response replace the list,
    // and any higher value appends to it.
    var page = 0

    // Passed unchanged to every presenter request; onClick only ever sets it to 1 through 4.
    var rangeType = 1 // 1-今天  2-本周 3-本月 4-累计

    // Each of the four tabs resets page to 0, so its response replaces the list. It then colours
    // its own label and shows its underline, dims and hides those of the other three, and requests
    // page 0 for its range. A null view or any other view does nothing.
    override fun onClick(v: View?) {
        if (v!=null){
            if (v == rl_today){
                ofLoadingArea(refresh)
                rangeType = 1
                page = 0
                tv_today.setTextColor(ofColor(this, R.color.blueFF6))
                tv_week.setTextColor(ofColor(this, R.color.black_FF3))
                tv_month.setTextColor(ofColor(this, R.color.black_FF3))
                tv_accumulative.setTextColor(ofColor(this, R.color.black_FF3))
                vi_today.visibility = View.VISIBLE
                vi_week.visibility = View.GONE
                vi_month.visibility = View.GONE
                vi_accumulative.visibility = View.GONE
                mPresenter.getWalletLog(rangeType,page)
            }else if (v == rl_week){
                ofLoadingArea(refresh)
                rangeType = 2
                page = 0
                tv_today.setTextColor(ofColor(this, R.color.black_FF3))
                tv_week.setTextColor(ofColor(this, R.color.blueFF6))
                tv_month.setTextColor(ofColor(this, R.color.black_FF3))
                tv_accumulative.setTextColor(ofColor(this, R.color.black_FF3))
                vi_today.visibility = View.GONE
                vi_week.visibility = View.VISIBLE
                vi_month.visibility = View.GONE
                vi_accumulative.visibility = View.GONE
                mPresenter.getWalletLog(rangeType,page)
            }else if (v == rl_month){
                ofLoadingArea(refresh)
                rangeType = 3
                page = 0
                tv_today.setTextColor(ofColor(this, R.color.black_FF3))
                tv_week.setTextColor(ofColor(this, R.color.black_FF3))
                tv_month.setTextColor(ofColor(this, R.color.blueFF6))
                tv_accumulative.setTextColor(ofColor(this, R.color.black_FF3))
                vi_today.visibility = View.GONE
                vi_week.visibility = View.GONE
                vi_month.visibility = View.VISIBLE
                vi_accumulative.visibility = View.GONE
                mPresenter.getWalletLog(rangeType,page)
            }else if (v == rl_accumulative){
                ofLoadingArea(refresh)
                rangeType = 4
                page = 0
                tv_today.setTextColor(ofColor(this, R.color.black_FF3))
                tv_week.setTextColor(ofColor(this, R.color.black_FF3))
                tv_month.setTextColor(ofColor(this, R.color.black_FF3))
                tv_accumulative.setTextColor(ofColor(this, R.color.blueFF6))
                vi_today.visibility = View.GONE
                vi_week.visibility = View.GONE
                vi_month.visibility = View.GONE
                vi_accumulative.visibility = View.VISIBLE
                mPresenter.getWalletLog(rangeType,page)
            }
        }
    }


    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        ofLoadingArea(refresh)
        //请求 用户钱包明细
        mPresenter.getWalletLog(rangeType,page)
        // One span in the vertical direction, so items lay out as a single-column list.
        rv_distribution_detail.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        distributionAdapter = DistributionDetailAdapter(distributionList)
        rv_distribution_detail.adapter = distributionAdapter

        // Resetting to page 0 makes the reply replace the list. finishRefresh runs here at once,
        // without waiting for the response.
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getWalletLog(rangeType,page)
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // Advances page before the request. For example, after pages 0 and 1 have loaded, page
            // becomes 2 and its rows are appended.
            page += 1
            mPresenter.getWalletLog(rangeType,page)
            it.finishLoadMore()
        }
        rl_today.setOnClickListener(this)
        rl_week.setOnClickListener(this)
        rl_month.setOnClickListener(this)
        rl_accumulative.setOnClickListener(this)
    }

    // Null or empty data adds nothing. On page 0 that leaves the list empty, because it was
    // cleared first, so no_distribution becomes visible.
    override fun getWalletLogSuccess(it: UserWalletLog) {
        no_distribution.visibility = View.GONE
        if (page == 0){
            distributionList.clear()
            // The refresh or load-more animation is only finished if the layout is still in that
            // state, since the listeners may already have finished it.
            if (refresh.state == RefreshState.Refreshing){
                refresh.finishRefresh()
            }
        }else{
            if (refresh.state == RefreshState.Loading){
                refresh.finishLoadMore()
            }
        }
        it.data?.let {
            if (it.isNotEmpty()){
                distributionList.addAll(it)
            }
        }
        // A full redraw is used because the list may have been cleared and refilled rather than
        // only grown.
        distributionAdapter.notifyDataSetChanged()
        if (distributionList.isEmpty()){
            no_distribution.visibility = View.VISIBLE
        } else {
            no_distribution.visibility = View.GONE
        }
    }

    // Fills mPresenter from a Dagger component built on the app-wide component. It then attaches
    // this view so that presenter callbacks such as getWalletLogSuccess reach this screen.
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }
}
