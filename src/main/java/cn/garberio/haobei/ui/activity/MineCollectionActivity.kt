/*
 * Loads the user's collection through getUserCollection into itemList, which the recycler shows.
 * The page field is the state shared by the two listeners, collectSuccess and
 * getUserCollectionSuccess: whoever sends a request sets it first, and the success handler reads
 * it to replace or extend the list. onActivityInject has to run before initViews, which calls
 * mPresenter straight away.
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
import cn.garberio.haobei.ui.adapter.MineCollectionItemAdapter
import cn.garberio.haobei.ui.mvpview.MineCollectionView
import cn.garberio.haobei.ui.presenter.MineCollectionPresenter

import kotlinx.android.synthetic.main.activity_mine_collection.*

import javax.inject.Inject

/**
 * 我的收藏: the user's list, twenty rows a page, pulled down to reload and up for the next page.
 */
class MineCollectionActivity : BaseActivity(), MineCollectionView {

    /**
     * Index of the last page requested. It starts at 0, so the first response clears the list
     * before filling it.
     */
    var page = 0

    private val itemList = mutableListOf<UserCollectionItem>()

    private lateinit var itemAdapter: MineCollectionItemAdapter

    @Inject
    lateinit var mPresenter: MineCollectionPresenter

    override val contentViewId = R.layout.activity_mine_collection

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        ofLoadingArea(refresh)

        recycler_view.layoutManager = LinearLayoutManager(this)
        itemAdapter = MineCollectionItemAdapter(itemList)
        recycler_view.adapter = itemAdapter

        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getUserCollection(page)
            // The indicator closes once the request is sent, and the rows come later through
            // getUserCollectionSuccess.
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // The page is raised first so the answer is appended. From page 0 a pull-up sends 1,
            // and the success handler skips the clear.
            page++
            mPresenter.getUserCollection(page)
            it.finishLoadMore()
        }
        mPresenter.getUserCollection(page)
    }

    override fun getUserCollectionSuccess(it: UserCollection) {
        // Page 0 replaces what is shown; later pages are appended.
        if (page == 0) itemList.clear()
        // Null rows are dropped, and a null data list adds nothing.
        it.data?.filterNotNull()?.let { itemList.addAll(it) }
        itemAdapter.notifyDataSetChanged()
        // This is tested after merging, so an empty later page keeps existing rows visible.
        if (itemList.isEmpty()) onPageEmpty()
    }

    override fun collectSuccess() {
        // A removed collection: reload from the first page.
        page = 0
        mPresenter.getUserCollection(page)
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        // Injection precedes attachView, because reading the lateinit mPresenter earlier throws.
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
    }

    companion object {
        /**
         * The same empty Bundle is used on both paths. A non-null view goes to
         * CommonUtil.startActivity.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, MineCollectionActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, MineCollectionActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
