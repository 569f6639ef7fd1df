/*
 * Shows a paged list of orders that the injected presenter fetches with status 1, with
 * pull-to-refresh and load-more. onFragmentInject builds the Dagger component and attaches this
 * view to the presenter, so it has to run before initViews or onResume send requests. Each request
 * passes the shared page counter. getOrderList reads that same counter when the response arrives
 * to decide whether to replace or extend orderList, which the adapter holds by reference. A text
 * view is shown instead when the list ends up empty.
 */
package cn.garberio.haobei.ui.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.OrderListData
import cn.garberio.haobei.pojo.OrderListVo
import cn.garberio.haobei.ui.adapter.OrderInfoAdapter
import cn.garberio.haobei.ui.mvpview.UnDeliverOrderMvpView
import cn.garberio.haobei.ui.presenter.UnDeliverOrderPresenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import javax.inject.Inject

/**
 * 未发货订单
 */
class UnDeliverOrderFragment : BaseFragment(), UnDeliverOrderMvpView {

    @Inject
    lateinit var mPresenter: UnDeliverOrderPresenter
    lateinit var adapter: OrderInfoAdapter
    /**
     * The adapter is built over this same list object, so it is cleared and refilled in place and
     * never reassigned; notifyDataSetChanged then shows the new contents.
     */
    var orderList: MutableList<OrderListData> = mutableListOf()
    var status = -1
    /**
     * Zero-based page index: 0 makes the next response replace the list, any higher value makes it
     * append.
     */
    var page = 0

    override val contentViewId = R.layout.fragment_undeliver_order

    override fun initViews() {
        // This status value is sent with every request and also handed to the adapter.
        status = 1
        page = 0
        mPresenter.getUnPaidOrder(status, page)
        // A staggered grid with one span lays the orders out as a single vertical column.
        getView()!!.findViewById<RecyclerView>(R.id.rv_unDeliverOrder_group).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = OrderInfoAdapter(orderList, status)
        getView()!!.findViewById<RecyclerView>(R.id.rv_unDeliverOrder_group).adapter =
            adapter

        view!!.findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    page = 0
                    mPresenter.getUnPaidOrder(status, page)
                    // The refresh indicator is closed right away rather than on response;
                    // getOrderList closes it again only if it is still in the Refreshing state.
                    it.finishRefresh(true)
                }
            })

        view!!.findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    // For example, after the first load (page 0) a pull-up requests page 1, and
                    // its response is appended to the existing orders.
                    page++
                    mPresenter.getUnPaidOrder(status, page)
                    it.finishLoadMore(true)
                }
            })


    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page so the response replaces the list.
        page = 0
        mPresenter.getUnPaidOrder(status, page)
    }

    override fun getOrderList(it: OrderListVo) {


        // Page 0 clears the list and closes a refresh still showing; any other page keeps the list
        // and closes only a running load-more.
        if (page == 0) {
            orderList.clear()
            if (view!!.findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Refreshing)
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()

        } else {
            if (view!!.findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Loading)
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
        }

        // Null or empty data adds nothing, so an empty later page keeps the orders already shown.
        if (!it.data.isNullOrEmpty()) {
            orderList.addAll(it.data!!)
        }
        adapter.notifyDataSetChanged()

        getView()!!.findViewById<TextView>(R.id.no_undeliver_order).visibility =
            if (orderList.isEmpty()) View.VISIBLE else View.GONE

    }

}
