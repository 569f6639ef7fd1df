/*
 * Loads rows through the presenter's getPrjJoin into itemList, which the recycler shows. The page
 * field links requests to responses: each listener sets it before asking the presenter, and
 * getPrjJoinSuccess reads it on arrival to choose between replacing and extending the list.
 * onActivityInject has to run before initViews, because initViews calls mPresenter right away.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserCollection
import cn.garberio.haobei.pojo.UserCollectionItem
import cn.garberio.haobei.ui.adapter.MineActivitiesItemAdapter
import cn.garberio.haobei.ui.mvpview.MineActivitiesView
import cn.garberio.haobei.ui.presenter.MineActivitiesPresenter

import kotlinx.android.synthetic.main.activity_mine_activities.*

import javax.inject.Inject

/**
 * 我的活动: the user's list, twenty rows a page, pulled down to reload and up for the next page.
 */
class MineActivitiesActivity : BaseActivity(), MineActivitiesView {

    /**
     * Index of the last page requested. It starts at 0, so the first response clears the list
     * before filling it.
     */
    var page = 0

    private val itemList = mutableListOf<UserCollectionItem>()

    private lateinit var itemAdapter: MineActivitiesItemAdapter

    @Inject
    lateinit var mPresenter: MineActivitiesPresenter

    override val contentViewId = R.layout.activity_mine_activities

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        ofLoadingArea(refresh)

        recycler_view.layoutManager = LinearLayoutManager(this)
        itemAdapter = MineActivitiesItemAdapter(itemList)
        recycler_view.adapter = itemAdapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getPrjJoin(page)
            // The indicator closes as soon as the request is sent, and the rows arrive later
            // through getPrjJoinSuccess.
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // The page is raised before the request so the response is appended. After the first
            // load page is 0, a pull-up sends 1, and getPrjJoinSuccess skips the clear.
            page++
            mPresenter.getPrjJoin(page)
            it.finishLoadMore()
        }
        mPresenter.getPrjJoin(page)
    }

    override fun getPrjJoinSuccess(it: UserCollection) {
        // Page 0 replaces what is shown; later pages are appended.
        if (page == 0) itemList.clear()
        // Null rows are dropped, and a null data list adds nothing.
        it.data?.filterNotNull()?.let { itemList.addAll(it) }
        itemAdapter.notifyDataSetChanged()
        // This is checked after merging, so an empty later page keeps the rows already shown.
        if (itemList.isEmpty()) onPageEmpty()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // mPresenter is lateinit, so it must be injected before attachView or the read throws
        // UninitializedPropertyAccessException.
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
    }

    companion object {
        /**
         * Both branches pass the same empty Bundle. A non-null view goes to
         * CommonUtil.startActivity.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, MineActivitiesActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, MineActivitiesActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
