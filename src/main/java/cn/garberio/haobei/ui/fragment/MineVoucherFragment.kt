/*
 * Lists the user's benefit vouchers in a single column, with pull-to-refresh and load-more paging.
 * initViews requests page 0 straight away. Refresh resets page to 0, and load more increments it.
 * getUserBenefitReturnSuccess then replaces or extends userBenefitList, which the adapter shares,
 * and switches between the list and the empty text.
 */
package cn.garberio.haobei.ui.fragment

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserBenefit
import cn.garberio.haobei.pojo.UserBenefitItem
import cn.garberio.haobei.ui.adapter.MineCardVoucherItemAdapter
import cn.garberio.haobei.ui.mvpview.MineVoucherFragmentView
import cn.garberio.haobei.ui.presenter.MineVoucherFragmentPresenter

import kotlinx.android.synthetic.main.fragment_mine_voucher.*

import javax.inject.Inject

class MineVoucherFragment : BaseFragment(),MineVoucherFragmentView {


    @Inject lateinit var mPresenter:MineVoucherFragmentPresenter

    override val contentViewId = R.layout.fragment_mine_voucher
    /**
     * Zero is the first page. The response handler reads the current value to decide between
     * replacing and appending.
     */
    var page = 0
    /**
     * The adapter holds this same instance, so it is only mutated, never reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private val userBenefitList = ArrayList<UserBenefitItem>()
    private lateinit var voucherItemAdapter: MineCardVoucherItemAdapter

    override fun getUserBenefitReturnSuccess(it: UserBenefit) {
        // Example: after pages 0 and 1 are loaded, load more sets page to 2. An empty reply steps
        // page back to 1, so the next load more asks for 2 again.
        if (page!=0){
            refresh.finishLoadMore()
            // no more data: step back so the next load more asks for the same page
            if (it.data.isNullOrEmpty()){
                page--
            }else{
                it.data?.let {list->
                    userBenefitList.addAll(list)
                }
            }
        }else{
            refresh.finishRefresh()
            // Clearing before adding makes a refresh replace the list instead of duplicating
            // entries.
            userBenefitList.clear()
            it.data?.let {
                userBenefitList.addAll(it)
            }
        }
        voucherItemAdapter.notifyDataSetChanged()

        // The empty text appears only when no item is held at all, after either a refresh or a
        // load more.
        if (userBenefitList.isEmpty()){
            rv_mine_voucher.visibility = View.GONE
            tv_empty.visibility =View.VISIBLE
        }else{
            rv_mine_voucher.visibility = View.VISIBLE
            tv_empty.visibility =View.GONE
        }

    }

    override fun initViews() {
        setUpLoadingArea(refresh)
        voucherItemAdapter = MineCardVoucherItemAdapter(userBenefitList)
        // A staggered layout with one span gives a single vertical column.
        rv_mine_voucher.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_mine_voucher.adapter = voucherItemAdapter
        mPresenter.getUserBenefitReturn(page)
        refresh.setOnRefreshListener {
            page=0
            mPresenter.getUserBenefitReturn(page)
        }

        refresh.setOnLoadMoreListener{
            page++
            mPresenter.getUserBenefitReturn(page)
        }
    }

    /**
     * attachView lets the presenter call getUserBenefitReturnSuccess on this fragment.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }
}
