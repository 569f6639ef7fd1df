/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. initViews asks the
 * presenter for page 0 and wires the refresh layout. Its listeners reset or advance the shared
 * page counter before asking again. The presenter answers through getWithdrawalList, which reads
 * that same counter to decide whether to replace or extend withdrawalList. mPresenter is lateinit,
 * so onActivityInject must inject it before initViews uses it.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.WithdrawalListData
import cn.garberio.haobei.pojo.WithdrawalListVo
import cn.garberio.haobei.ui.adapter.WithdrawRecordAdapter
import cn.garberio.haobei.ui.mvpview.WithdrawRecordMvpView
import cn.garberio.haobei.ui.presenter.WithdrawRecordPresenter

import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.activity_withdraw_record.*

import javax.inject.Inject

class WithdrawRecordActivity : BaseActivity(), WithdrawRecordMvpView {

    @Inject
    lateinit var mPresenter: WithdrawRecordPresenter
    /**
     * Zero-based index of the most recently requested page; page 0 means the list starts afresh.
     */
    var page = 0
    lateinit var recordAdapter: WithdrawRecordAdapter

    override fun onClick(v: View?) {
    }

    override val contentViewId = R.layout.activity_withdraw_record

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        ofLoadingArea(refresh)
        mPresenter.getWithdrawalList(page)
        rv_withdrawal.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter keeps this list reference, so later updates must change the same list in
        // place (clear/addAll) rather than assign a new one.
        recordAdapter = WithdrawRecordAdapter(withdrawalList)
        rv_withdrawal.adapter = recordAdapter
        /**
         * SmartRefreshLayout 事件处理
         */
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getWithdrawalList(page)
            it.finishRefresh(true)
        }
        refresh.setOnLoadMoreListener {
            // The next page is requested; e.g. after page 0 and two load-mores, page is 2 and its
            // results are appended.
            page++
            mPresenter.getWithdrawalList(page)
            it.finishLoadMore(true)
        }
    }

    var withdrawalList: MutableList<WithdrawalListData> = mutableListOf()
    override fun getWithdrawalList(it: WithdrawalListVo) {
        no_record.visibility = View.GONE
        // Page 0 replaces the list and closes a running refresh; any other page keeps the existing
        // items and closes a running load-more.
        if (page == 0) {
            withdrawalList.clear()
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        // Null or empty data adds nothing; on page 0 that leaves the list empty, so the
        // empty-state view is shown below.
        if (!it.data.isNullOrEmpty()) {
            withdrawalList.addAll(it.data)//添加数据
        }
        recordAdapter.notifyDataSetChanged()
        if (withdrawalList.isEmpty()) {
            no_record.visibility = View.VISIBLE
        } else {
            no_record.visibility = View.GONE
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    companion object {
        /**
         * Opens the record screen with an empty bundle; given a view it goes through
         * CommonUtil.startActivity, otherwise through a plain Intent.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle().apply {
            }
            v?.let {
                CommonUtil.startActivity(activity, v, WithdrawRecordActivity::class.java, bundle)
            } ?: let {
                val intent = Intent(activity, WithdrawRecordActivity::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivity(intent)
            }
        }
    }
}
