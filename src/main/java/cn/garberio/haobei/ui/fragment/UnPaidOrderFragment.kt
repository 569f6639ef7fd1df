/*
 * Shows a paged list of orders that the injected presenter fetches with status 0, with
 * pull-to-refresh and load-more. onFragmentInject builds the Dagger component and attaches this
 * view to the presenter before initViews or onResume send requests. Each request carries the
 * shared page counter, and getOrderList checks the same counter on response to either replace or
 * extend unPaidOrderList, which the adapter reads directly. The companion object opens
 * MyOrderActivity on this tab, either through CommonUtil when a view is given or through a plain
 * Intent.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.OrderListData
import cn.garberio.haobei.pojo.OrderListVo
import cn.garberio.haobei.ui.activity.MyOrderActivity
import cn.garberio.haobei.ui.adapter.OrderInfoAdapter
import cn.garberio.haobei.ui.mvpview.UnPaidOrderMvpView
import cn.garberio.haobei.ui.presenter.UnPaidOrderPresenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import javax.inject.Inject

/**
 * 待付款订单
 */
class UnPaidOrderFragment : BaseFragment(), UnPaidOrderMvpView {

    @Inject
    lateinit var mPresenter: UnPaidOrderPresenter
    lateinit var adapter: OrderInfoAdapter
    /**
     * Shared by reference with the adapter, so it is only cleared and refilled, never replaced,
     * and notifyDataSetChanged reflects each change.
     */
    var unPaidOrderList: MutableList<OrderListData> = mutableListOf()
    var status = -1
    /**
     * Zero-based page index: 0 makes the next response replace the list, any higher value makes it
     * append.
     */
    var page = 0

    override val contentViewId = R.layout.fragment_unpaid_order

    override fun initViews() {
        // Status 0 is sent with every request from this fragment and also passed to the adapter.
        status = 0
        page = 0
        mPresenter.getUnPaidOrder(status, page)
        view!!.findViewById<RecyclerView>(R.id.rv_unPaidOrder).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // The adapter gets the same status value that the requests use.
        adapter = OrderInfoAdapter(unPaidOrderList, status)
        view!!.findViewById<RecyclerView>(R.id.rv_unPaidOrder).adapter =
            adapter

        view!!.findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    page = 0
                    mPresenter.getUnPaidOrder(status, page)
                    // Closes the refresh indicator as soon as the request is sent; getOrderList
                    // finishes it again only if it is still refreshing.
                    it.finishRefresh()
                }
            })

        view!!.findViewById<SmartRefreshLayout>(R.id.refresh)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    // For example, after page 0 has loaded, a pull-up asks for page 1, and
                    // getOrderList then appends its orders instead of clearing.
                    page++
                    mPresenter.getUnPaidOrder(status, page)
                    it.finishLoadMore()
                }
            })


    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)

    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 0, so the response replaces the list.
        page = 0
        mPresenter.getUnPaidOrder(status, page)
    }

    override fun getOrderList(it: OrderListVo) {

        // The page value read here is the one current when the response arrives. Page 0 resets the
        // list and ends a pending refresh, while any later page only ends a pending load-more.
        if (page == 0) {
            unPaidOrderList.clear()
            if (view!!.findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Refreshing)
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()

        } else {
            if (view!!.findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Loading)
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
        }

        // A null or empty page leaves the list untouched, so running past the last page keeps the
        // orders already loaded.
        if (!it.data.isNullOrEmpty()) {
            unPaidOrderList.addAll(it.data!!)
        }
        adapter.notifyDataSetChanged()
        // The placeholder is shown only while the list is empty.
        if (unPaidOrderList.isEmpty())
            view!!.findViewById<TextView>(R.id.no_order).visibility = View.VISIBLE
        else
            view!!.findViewById<TextView>(R.id.no_order).visibility = View.GONE

    }

    companion object {
        /**
         * A null view selects the plain Intent path; otherwise CommonUtil starts the activity
         * using the given view.
         */
        fun intentAction(activity: Activity, v: View?) {
            // 将需要跳转到下一个页面的数据放入到bundle中
            val bundle = Bundle()
            // This fragment is the unpaid tab (current 1) of MyOrderActivity, which is started.
            bundle.putInt("current", 1)
            // 有 View 时通过 CommonUtil 跳转，否则直接用 Intent 启动
            if (v != null) {
                // Both branches hand over the same bundle.
                CommonUtil.startActivity(
                    activity,
                    v, MyOrderActivity::class.java, bundle
                )
            } else {
                // Without a view, the bundle is attached as extras to an explicit Intent for
                // MyOrderActivity.
                val intent = Intent(activity, MyOrderActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }


}
