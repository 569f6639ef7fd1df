/*
 * Shows a paged list of the user's lucky-draw entries for one tab, picked by status. initViews
 * hands the shared list to the adapter and sets pull-to-refresh and load-more handlers that change
 * page and call loadData. loadData asks the presenter for that page, and the presenter answers
 * through initList. mPresenter must be injected by onFragmentInject before initViews runs, because
 * initViews calls loadData at once.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.LuckDrawVo
import cn.garberio.haobei.ui.activity.ParticiLuckyDrawActivity
import cn.garberio.haobei.ui.adapter.MineDrawCodeItemAdapter
import cn.garberio.haobei.ui.mvpview.MyLotteryYardsMvpView
import cn.garberio.haobei.ui.presenter.MyLotteryYardsPresenter

import kotlinx.android.synthetic.main.fragment_my_lottery_yards.*

import javax.inject.Inject

class MyLotteryYardsFragment() : BaseFragment(), MyLotteryYardsMvpView {

    // status is kept in the arguments, so a fragment the system recreates keeps its tab.
    constructor(status: Int) : this() {
        arguments = Bundle().apply { putInt("status", status) }
    }

    /**
     * Falls back to 0 when there are no arguments, so a fragment made with the no-arg constructor
     * runs the status 0 query.
     */
    val status: Int get() = arguments?.getInt("status") ?: 0


    override val contentViewId: Int = R.layout.fragment_my_lottery_yards



    @Inject
    lateinit var mPresenter: MyLotteryYardsPresenter
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private var list = ArrayList<LuckDrawVo>()
    /**
     * Zero-based page index. 0 means the first page.
     */
    private var page = 0
    /**
     * Page 0 replaces the rows and later pages append. After a refresh page is 0, so old rows are
     * dropped. After two load-mores page is 2, so the new rows go after the existing ones.
     */
    override fun initList(it: List<LuckDrawVo>) {
        if (page == 0)
            list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    lateinit var adapter: MineDrawCodeItemAdapter

    override fun initViews() {
        setUpLoadingArea(rl_content)
        adapter = MineDrawCodeItemAdapter(list, status)
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter=adapter
        // The indicator is closed right after the request is sent, not when initList gets the
        // data.
        refresh.setOnRefreshListener {
            page =0
            loadData()
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            page += 1
            loadData()
            it.finishLoadMore()
        }
        loadData()
        tv_btn.setOnClickListener {
            CommonUtil.startActivity(
                context as Activity,
                tv_btn,
                ParticiLuckyDrawActivity::class.java
            )
        }
    }

    fun loadData() {
        // A status other than 0, 1 or 2 sends no request. Status 1 leaves both filters null.
        // Statuses 0 and 2 differ only in the second argument, 1 versus 0.
        when (status) {
            0 -> {
                mPresenter.getLuckDrawUserList(2, 1, page)
            }
            1 -> {
                mPresenter.getLuckDrawUserList(null, null, page)
            }
            2 -> {
                mPresenter.getLuckDrawUserList(2, 0, page)
            }
        }
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // attachView comes after injection, because mPresenter is only set once inject has run.
        mPresenter.attachView(this)
    }


}
