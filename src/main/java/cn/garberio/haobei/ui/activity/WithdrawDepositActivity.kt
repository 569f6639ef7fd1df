/*
 * Lists the user's bank cards with pull-to-refresh and paging, and offers two ways into adding a
 * card. The page field is shared by the listeners, onResume and getBankCardList. Each request
 * sends it, and the result handler uses page 0 to replace the list and any other page to append to
 * it. Results go into bankCardList, which feeds the adapter, and tv_content is shown when the list
 * is empty. intentAction starts this screen.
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
import cn.garberio.haobei.pojo.BankCardData
import cn.garberio.haobei.pojo.BankCardVo
import cn.garberio.haobei.ui.adapter.BankCardAdapter
import cn.garberio.haobei.ui.mvpview.WithdrawDepositMvpView
import cn.garberio.haobei.ui.presenter.WithdrawDepositPresenter

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_withdraw_deposit.*

import javax.inject.Inject

/**
 * @description : 提现
 * @file : WithdrawDepositActivity
 * @package : cn.garberio.haobei.ui.activity
 */
class WithdrawDepositActivity : BaseActivity(), WithdrawDepositMvpView,View.OnClickListener {

    override val contentViewId = R.layout.activity_withdraw_deposit

    /**
     * Injected in onActivityInject, where this screen is also attached as its view.
     */
    @Inject
    lateinit var mPresenter: WithdrawDepositPresenter

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back);
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        ofLoadingArea(ll_content)
        mPresenter.getBankCard(page)

        // A vertical staggered grid with a single column, so the cards are laid out as a plain
        // vertical list.
        rv_bankCard.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        // getBankCardList changes bankCardList and then calls notifyDataSetChanged on this
        // adapter.
        bankAdapter = BankCardAdapter(bankCardList)
        rv_bankCard.adapter = bankAdapter

        iv_right.setOnClickListener(this)
        rl_add.setOnClickListener(this)
        refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Setting the page back to 0 makes getBankCardList clear the old cards before it
                // adds the first page.
                page = 0
                mPresenter.getBankCard(page)
                // The indicator is closed at once instead of when the data arrives;
                // getBankCardList also closes it if it is still refreshing.
                it.finishRefresh(true) //传入false表示刷新失败
            }
        })
        refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Each load-more asks for the next page, which getBankCardList appends because
                // page is no longer 0; after two load-mores page is 2.
                page++
                mPresenter.getBankCard(page)
                it.finishLoadMore(true)//传入false表示加载失败
            }
        })
    }

    /**
     * Zero-based page of the latest request; getBankCardList reads it to decide between replacing
     * and appending.
     */
    var page = 0
    lateinit var bankAdapter: BankCardAdapter
    var bankCardList : MutableList<BankCardData> = ArrayList()
    /**
     * On page 0 the list is cleared and a running refresh is finished; on later pages a running
     * load-more is finished. Null or empty data adds nothing, so an empty later page leaves the
     * cards already shown.
     */
    override fun getBankCardList(it: BankCardVo) {
        tv_content.visibility = View.GONE
        if (page == 0) {
            bankCardList.clear()
            if (refresh.state == RefreshState.Refreshing) {
                refresh.finishRefresh()
            }
        } else {
            if (refresh.state == RefreshState.Loading) {
                refresh.finishLoadMore()
            }
        }
        if (it?.data != null && it?.data.isNotEmpty()) {
            bankCardList.addAll(it.data)
        }
        bankAdapter.notifyDataSetChanged()
        // The empty-state text shows only when no cards remain, for example when page 0 comes back
        // with no data after the clear.
        if (bankCardList.isEmpty()) {
            tv_content.visibility = View.VISIBLE
        } else {
            tv_content.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // The toolbar icon and the add row both open the add-card screen, and this one finishes,
        // so it does not stay behind it on the back stack.
        if (v == iv_right || v == rl_add){
            AddBankCardActivity.intentAction(this,v)
            finish()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // The first page is requested again every time the screen resumes.
        page = 0
        mPresenter.getBankCard(page)
    }

    companion object {
        /**
         * With a view, CommonUtil.startActivity receives the view, the class and the bundle;
         * without one, a plain Intent is started. In both cases the bundle is empty.
         */
        fun intentAction(activity: Activity, view: View?) {
            val bundle = Bundle()
            if (null != view) {
                CommonUtil.startActivity(activity, view,
                        WithdrawDepositActivity::class.java, bundle)
            } else {
                val intent = Intent(activity,
                        WithdrawDepositActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
