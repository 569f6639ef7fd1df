/*
 * Shows a paged, pull-to-refresh list of orders with status 4, using the activity_exchange layout.
 * initViews sets status and page, asks the presenter for the first page, and wires the refresh
 * layout. The presenter answers through getOrderList, which replaces or extends orderExchangeList
 * according to the current page. page and status are shared by the listeners and getOrderList, so
 * page must already hold the requested value when the answer arrives.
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
import cn.garberio.haobei.pojo.OrderListData
import cn.garberio.haobei.pojo.OrderListVo
import cn.garberio.haobei.ui.adapter.OrderInfoAdapter
import cn.garberio.haobei.ui.mvpview.RefundAftermarketMvpView
import cn.garberio.haobei.ui.presenter.RefundAftermarketPresenter

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_exchange.*

import javax.inject.Inject

class RefundAftermarketActivity : BaseActivity(), RefundAftermarketMvpView {

    @Inject
    lateinit var mPresenter: RefundAftermarketPresenter

    override val contentViewId: Int = R.layout.activity_exchange

    /**
     * Page 0 replaces the list, and any later page appends to it. The empty view is shown here
     * when the list is empty and hidden otherwise.
     */
    override fun getOrderList(it: OrderListVo) {
        if (page == 0) {
            orderExchangeList.clear()
            // The state checks end the refresh or load-more spinner only while the layout is still
            // in that state.
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        // A null or empty page adds nothing. For example, page 0 with 10 orders and then page 1
        // with none leaves 10 orders on screen, and the empty view stays hidden.
        if (!it.data.isNullOrEmpty()) {
            orderExchangeList.addAll(it.data)
        }
        orderExchangeAdapter.notifyDataSetChanged()
        if (orderExchangeList.isEmpty()) {
            no_exchange_order.visibility = View.VISIBLE
        } else {
            no_exchange_order.visibility = View.GONE
        }
    }

    /**
     * Holds the orders fetched so far, in page order. It is cleared only when page 0 is answered.
     */
    var orderExchangeList = mutableListOf<OrderListData>()


    companion object {
        // The bundle is empty; a non-null view launches through CommonUtil.startActivity,
        // otherwise a plain Intent is used.
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()


            if (v != null) {

                CommonUtil.startActivity(activity, v, RefundAftermarketActivity::class.java, bundle)
            } else {

                val intent = Intent(activity, RefundAftermarketActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Zero-based page index. It is 0 for the first load and for every refresh, and goes up by one
     * for each load-more.
     */
    var page = 0
    var status = -1
    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        // The same status value goes to the presenter and to the adapter, so both work with
        // status-4 orders.
        status = 4
        page = 0
        mPresenter.getUnPaidOrder(status, page)
        // One span with vertical orientation gives a single-column list.
        rv_exchange.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        orderExchangeAdapter = OrderInfoAdapter(orderExchangeList, status)
        rv_exchange.adapter = orderExchangeAdapter

        refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Resetting to page 0 makes getOrderList clear the list instead of appending.
                page = 0
                mPresenter.getUnPaidOrder(status, page)
                it.finishRefresh()
            }

        })
        refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // page is increased before the request, so getOrderList sees a non-zero page and
                // appends.
                page++
                mPresenter.getUnPaidOrder(status, page)
                it.finishLoadMore()
            }

        })

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {


    }

    /**
     * Set in initViews; getOrderList calls notifyDataSetChanged on it, so it must be assigned
     * before a response is handled.
     */
    lateinit var orderExchangeAdapter: OrderInfoAdapter
}
