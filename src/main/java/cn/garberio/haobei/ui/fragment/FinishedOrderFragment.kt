/*
 * Shows a pull-to-refresh, paged list of orders for status 3 and reloads from the first page on
 * every resume. After injection, initViews fixes the status, builds the adapter over
 * finishedOrderList and requests page 0. Refresh, load-more and onResume each set page and call
 * getUnPaidOrder. The reply comes back through getOrderList, which uses page to choose between
 * replacing and appending and toggles an empty-state text.
 */
package cn.garberio.haobei.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.OrderListData
import cn.garberio.haobei.pojo.OrderListVo
import cn.garberio.haobei.ui.adapter.OrderInfoAdapter
import cn.garberio.haobei.ui.mvpview.FinishedOrderMvpView
import cn.garberio.haobei.ui.presenter.FinishedOrderPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import javax.inject.Inject

class FinishedOrderFragment : BaseFragment(), FinishedOrderMvpView {
    @Inject
    lateinit var mPresenter: FinishedOrderPresenter
    override val contentViewId: Int = R.layout.fragment_finished_order
    /**
     * Stays -1 until initViews sets it to 3; the adapter is built with the value it has at that
     * point.
     */
    var status: Int = -1
    lateinit var adapter: OrderInfoAdapter
    /**
     * Shared with the adapter, so it is cleared and filled in place rather than reassigned.
     */
    var finishedOrderList = mutableListOf<OrderListData>()
    var page = 0

    override fun onFragmentInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {

        this.status = 3
        this.page = 0
        mPresenter.getUnPaidOrder(status, page)
        requireView().findViewById<RecyclerView>(R.id.rv_finished_assessed).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        adapter = OrderInfoAdapter(finishedOrderList, this.status)
        requireView().findViewById<RecyclerView>(R.id.rv_finished_assessed).adapter = adapter

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            this.page = 0
            mPresenter.getUnPaidOrder(status, page)
            // The indicator is finished as soon as the request is sent, so the state checks in
            // getOrderList usually find nothing left to finish.
            it.finishRefresh()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            this.page += 1
            mPresenter.getUnPaidOrder(status, page)
            it.finishLoadMore()
        }
    }

    override fun getOrderList(it: OrderListVo) {
        // Page 0 replaces the list and any other page appends to it.
        if(this.page==0){
            this.finishedOrderList.clear()
            if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Refreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
            }
        }else{
            if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Loading) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
            }
        }
        // A null or empty page adds nothing, but the adapter is still notified and the empty-state
        // check still runs.
        if(!it.data.isNullOrEmpty()){
            this.finishedOrderList.addAll(it.data!!)
        }
        adapter.notifyDataSetChanged()
        // Visibility depends on the whole list, not on this page: an empty page 2 after a full
        // page 1 keeps the text hidden.
        if(finishedOrderList.isEmpty()){
            requireView().findViewById<TextView>(R.id.no_finished_order).visibility = View.VISIBLE
        }else{
            requireView().findViewById<TextView>(R.id.no_finished_order).visibility = View.GONE
        }
    }

    /**
     * Reloads from the first page on every resume; the reply goes through getOrderList like
     * any other.
     */
    override fun onResume() {
        super.onResume()
        // Resetting here also means the next load-more asks for page 1.
        this.page = 0
        mPresenter.getUnPaidOrder(status, page)
    }
}
