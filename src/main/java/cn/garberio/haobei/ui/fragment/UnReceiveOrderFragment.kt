/*
 * Lists the orders the presenter returns for status 2, with pull-to-refresh and load-more paging.
 * Each load calls mPresenter.getUnPaidOrder(status, page). The presenter answers through
 * getOrderList, which replaces or extends orderList depending on the current page and then
 * refreshes the adapter built on that same list. onFragmentInject must run before initViews or
 * onResume, because both call mPresenter.
 */
package cn.garberio.haobei.ui.fragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.ConfirmReceiptVo
import cn.garberio.haobei.pojo.OrderListData
import cn.garberio.haobei.pojo.OrderListVo
import cn.garberio.haobei.ui.adapter.UnReceiveOrderAdapter
import cn.garberio.haobei.ui.mvpview.UnReceiveOrderMvpView
import cn.garberio.haobei.ui.presenter.UnReceiveOrderPresenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

import javax.inject.Inject

/**
 * <pre>
 *     desc   : 待收货fragment
 * </pre>
 */
class UnReceiveOrderFragment:BaseFragment(),UnReceiveOrderMvpView {
    /**
     * Assigned in initViews, so getOrderList must not be called before initViews has run.
     */
    lateinit var adapter: UnReceiveOrderAdapter

    @Inject
    lateinit var mPresenter:UnReceiveOrderPresenter


    /**
     * 分页设置默认第一页
     */
    var page:Int = 0

    //关联布局文件
    override val contentViewId = R.layout.fragment_unreceive_order


    /**
     * The adapter gets this same instance. It is changed in place and never reassigned, so the
     * adapter sees each change after notifyDataSetChanged.
     */
    var orderList: MutableList<OrderListData> = ArrayList()
    /**
     * Starts at -1 and is set to 2 in initViews; every later request, including those from
     * onResume, sends this value.
     */
    var status = -1

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page with the current status every time the fragment comes back to
        // the foreground.
        page = 0
        mPresenter.getUnPaidOrder(status, page)
    }

    override fun initViews() {
            status = 2
            page = 0
            mPresenter.getUnPaidOrder(status, page)

        view!!.findViewById<RecyclerView>(R.id.rv_unReceive).layoutManager  = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        adapter = UnReceiveOrderAdapter(orderList, status, mPresenter)
        view!!.findViewById<RecyclerView>(R.id.rv_unReceive).adapter = adapter


        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener { it ->
            page = 0
            mPresenter.getUnPaidOrder(status, page)
            // The refresh indicator is finished right after the request is sent. getOrderList also
            // finishes it if the layout is still in the Refreshing state.
            it.finishRefresh()
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            // For example, after page 0 a pull-up sends page 1, and getOrderList appends that data
            // instead of clearing the list.
            page += 1
            mPresenter.getUnPaidOrder(status, page)
            it.finishLoadMore()
        }

    }

    override fun getOrderList(it: OrderListVo) {
        // Chooses between replacing and appending from the current page field, not from the
        // request that produced this response. Page 0 clears first; any higher page adds to what
        // is already there.
        if (page == 0) {
            orderList.clear()
            if (view!!.findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Refreshing) {
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
            }
        } else {
            if (view!!.findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Loading) {
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
            }
        }
        // Null or empty data adds nothing; on page 0 that leaves the list empty and shows the
        // no-order text.
        if (!it.data.isNullOrEmpty()) {
            orderList.addAll(it.data!!)
        }

        adapter.notifyDataSetChanged()

        if (orderList.isEmpty()){
            view!!.findViewById<TextView>(R.id.no_unreceive_order).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.no_unreceive_order).visibility = View.GONE
        }
    }

    override fun getConfirmReceipt(it: ConfirmReceiptVo) {
        // Only shows a toast; the list is not reloaded here, so the confirmed order stays until
        // the next page-0 load.
        ToastUtil.showShort("确认收货成功")
    }

}
