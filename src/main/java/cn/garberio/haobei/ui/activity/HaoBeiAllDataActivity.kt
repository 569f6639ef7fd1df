/*
 * Shows a paged list of point log entries filtered by a status of -1, 0 or 1. The status comes
 * from the launch extras or from tapping one of three header tabs. Dagger injects the presenter
 * and attaches this view in onActivityInject, and initViews uses that presenter to request page 0.
 * Changing the filter or pulling to refresh resets page to 0, and loading more increments it. Each
 * response arrives in getUserPointLogSuccess, which either replaces or appends to haobeiItemList,
 * the list the adapter displays.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.HaobeiBannerVo
import cn.garberio.haobei.pojo.UserPointLog
import cn.garberio.haobei.pojo.UserPointLogData
import cn.garberio.haobei.pojo.UserWalletLog
import cn.garberio.haobei.pojo.UserWalletVo
import cn.garberio.haobei.ui.adapter.HaoBeiItemAdapter
import cn.garberio.haobei.ui.mvpview.HaoBeiMvpView
import cn.garberio.haobei.ui.presenter.HaoBeiPresenter

import kotlinx.android.synthetic.main.activity_haobei_all_data.*

import javax.inject.Inject

class HaoBeiAllDataActivity : BaseActivity(), HaoBeiMvpView {
    lateinit var haoBeiItemAdapter: HaoBeiItemAdapter

    @Inject
    lateinit var mPresenter: HaoBeiPresenter

    /**
     * Zero-based page index. At 0 a response replaces the list; at any higher value it is
     * appended.
     */
    var page = 0
    override val contentViewId: Int = R.layout.activity_haobei_all_data
    /**
     * The adapter receives this same instance, so it is changed in place and never reassigned, and
     * notifyDataSetChanged is what makes the changes visible.
     */
    var haobeiItemList: MutableList<UserPointLogData> = mutableListOf() // 豪贝详情后台数据
    /**
     * Filter sent with every request: -1 for the all tab, 0 for obtain, 1 for consumption.
     */
    var status = -1

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        // Both null extras and a missing key fall back to -1. A value other than -1, 0 or 1
        // highlights no tab but is still sent as the filter.
        status = intent.extras?.getInt("status", -1) ?: -1
        mPresenter.pointLog(page, status)
        rl_all.setOnClickListener(this)
        rl_obtain.setOnClickListener(this)
        rl_consumption.setOnClickListener(this)
        //高亮显示列表头部显示标题和指示线
        when (status) {
            -1 -> {
                tv_all.setTextColor(resources.getColor(R.color.blueFF6))
                tv_obtain.setTextColor(resources.getColor(R.color.black_FF6))
                tv_consumption.setTextColor(resources.getColor(R.color.black_FF6))
                view_all.visibility = View.VISIBLE
                view_obtain.visibility = View.GONE
                view_consumption.visibility = View.GONE
                status = -1
                page = 0
                mPresenter.pointLog(page, status)
            }

            0 -> {
                tv_all.setTextColor(resources.getColor(R.color.black_FF6))
                tv_obtain.setTextColor(resources.getColor(R.color.blueFF6))
                tv_consumption.setTextColor(resources.getColor(R.color.black_FF6))
                view_all.visibility = View.GONE
                view_obtain.visibility = View.VISIBLE
                view_consumption.visibility = View.GONE
                status = 0
                page = 0
                mPresenter.pointLog(page, status)
            }

            1 -> {
                tv_all.setTextColor(resources.getColor(R.color.black_FF6))
                tv_obtain.setTextColor(resources.getColor(R.color.black_FF6))
                tv_consumption.setTextColor(resources.getColor(R.color.blueFF6))
                view_all.visibility = View.GONE
                view_obtain.visibility = View.GONE
                view_consumption.visibility = View.VISIBLE
                status = 1
                page = 0
                mPresenter.pointLog(page, status)
            }
        }
        haoBeiItemAdapter = HaoBeiItemAdapter(haobeiItemList)

        // One span in the vertical direction, so the grid shows as a single-column list.
        rv_mine_haobei.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        rv_mine_haobei.adapter = haoBeiItemAdapter
        // Setting page to 0 makes the response take the clear-and-replace branch in
        // getUserPointLogSuccess.
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.pointLog(page, status)
        }
        // Page is incremented before the request. If that page comes back empty,
        // getUserPointLogSuccess decrements it again, so the next load-more asks for the same
        // page. For example, if page 2 is empty, page returns to 1 and the next load-more requests
        // 2 again.
        refresh.setOnLoadMoreListener {
            page++
            mPresenter.pointLog(page, status)
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // Attached after inject, because mPresenter is lateinit and would throw before injection.
        mPresenter.attachView(this)
    }

    /**
     * Each tab highlights its own title and indicator line, sets its status and resets page to 0,
     * so the response replaces the current list.
     */
    override fun onClick(v: View?) {
        when (v) {
            rl_all -> {
                tv_all.setTextColor(resources.getColor(R.color.blueFF6))
                tv_obtain.setTextColor(resources.getColor(R.color.black_FF6))
                tv_consumption.setTextColor(resources.getColor(R.color.black_FF6))
                view_all.visibility = View.VISIBLE
                view_obtain.visibility = View.GONE
                view_consumption.visibility = View.GONE
                status = -1
                page = 0
                mPresenter.pointLog(page, status)
            }
            rl_obtain -> {
                tv_all.setTextColor(resources.getColor(R.color.black_FF6))
                tv_obtain.setTextColor(resources.getColor(R.color.blueFF6))
                tv_consumption.setTextColor(resources.getColor(R.color.black_FF6))
                view_all.visibility = View.GONE
                view_obtain.visibility = View.VISIBLE
                view_consumption.visibility = View.GONE
                status = 0
                page = 0
                mPresenter.pointLog(page, status)
            }
            rl_consumption -> {
                tv_all.setTextColor(resources.getColor(R.color.black_FF6))
                tv_obtain.setTextColor(resources.getColor(R.color.black_FF6))
                tv_consumption.setTextColor(resources.getColor(R.color.blueFF6))
                view_all.visibility = View.GONE
                view_obtain.visibility = View.GONE
                view_consumption.visibility = View.VISIBLE
                status = 1
                page = 0
                mPresenter.pointLog(page, status)
            }
        }
    }

    /**
     * The response is handled according to the page value when it arrives. A nonzero page ends
     * load-more and appends the data. Page 0 ends the refresh, clears the list and adds the data
     * if it is not null.
     */
    override fun getUserPointLogSuccess(it: UserPointLog) {
        if (page != 0) {
            refresh.finishLoadMore()
            if (it.data.isNullOrEmpty()) {
                page--
            } else {
                haobeiItemList.addAll(it.data)
            }
        } else {
            refresh.finishRefresh()
            haobeiItemList.clear()
            it.data?.let { data -> haobeiItemList.addAll(data) }
        }
        haoBeiItemAdapter.notifyDataSetChanged()
        // This is checked after the merge, so an empty load-more page does not show the empty
        // state while older items remain.
        if (haobeiItemList.isEmpty()) onPageEmpty()
    }

    /**
     * These callbacks have nothing to show on this screen, so they are left empty.
     */
    override fun getUserWalletLogSuccess(it: UserWalletLog) {}
    override fun getUserWalletSuccess(it: UserWalletVo) {}
    override fun haobeiBanner(it: HaobeiBannerVo) {}
}
