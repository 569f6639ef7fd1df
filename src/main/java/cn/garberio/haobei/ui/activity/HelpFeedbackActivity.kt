/*
 * Shows help items filtered by two selectors: a category tab held in type and a role toggle held
 * in showType. Each click changes one selector, re-highlights the tabs and asks the presenter for
 * matching items. The presenter answers through getHelpSuccess, which refills the shared itemList
 * in place, tells the adapter, and ends a pull-to-refresh if one is running. mPresenter is
 * injected and attached in onActivityInject, and initViews, onResume and the click handlers all
 * call it, so injection must happen before any of them run.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.HelpFeedbackItem
import cn.garberio.haobei.pojo.HelpFeedbackVo
import cn.garberio.haobei.ui.adapter.HelpFeedbackItemAdapter
import cn.garberio.haobei.ui.mvpview.HelpFeedbackMvpView
import cn.garberio.haobei.ui.presenter.HelpFeedbakPresenter
import cn.garberio.haobei.utils.CommonUtils

import com.scwang.smartrefresh.layout.constant.RefreshState

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_help_feedback.*

class HelpFeedbackActivity : BaseActivity(), HelpFeedbackMvpView, View.OnClickListener {

    companion object {
        /**
         * Both branches pass the same empty Bundle. With a view, the start goes through
         * CommonUtil.startActivity; without one, a plain Intent is used.
         */
        fun intentAction(activity: Activity, v: View?){
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, HelpFeedbackActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, HelpFeedbackActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
    // Accessing this lateinit field before onActivityInject has run throws.
    @Inject lateinit var mPresenter: HelpFeedbakPresenter

    override val contentViewId: Int = R.layout.activity_help_feedback
    private lateinit var feedbackItemAdapter: HelpFeedbackItemAdapter
    private var type = 1 // 1-5: guess, shop, start, support, order tab
    // Set to 1 by rl_person_joined and 2 by rl_person_started. It is sent to the presenter
    // together with type but does not change any tab highlight.
    private var showType = 1
    // The adapter receives this same list at construction, so the list is updated in place and
    // followed by notifyDataSetChanged rather than replaced.
    private val itemList = mutableListOf<HelpFeedbackItem>()


    override fun initViews() {
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        feedbackItemAdapter = HelpFeedbackItemAdapter(itemList)
        // One span in vertical orientation gives a plain single-column list.
        rc_help_feedback.layoutManager = StaggeredGridLayoutManager(1,
            StaggeredGridLayoutManager.VERTICAL)
        rc_help_feedback.adapter = feedbackItemAdapter
        // Pull-to-refresh refetches with whatever type and showType are currently selected.
        // Load-more is turned off because each response replaces the whole list.
        refresh.setOnRefreshListener { mPresenter.getHelp(type, showType) }
        refresh.setEnableLoadMore(false)

        ll_search.setOnClickListener(this)

        rl_person_joined.setOnClickListener(this)
        rl_person_started.setOnClickListener(this)

        ll_guess.setOnClickListener(this)
        ll_shop.setOnClickListener(this)
        ll_start.setOnClickListener(this)
        ll_support.setOnClickListener(this)
        ll_order.setOnClickListener(this)

        ll_help_online.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Refetches every time the screen comes back to the foreground, keeping the last selected
        // filters.
        mPresenter.getHelp(type, showType)
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when(v!!){
            ll_search -> {
                CommonUtil.startActivity(this, v, SearchProgramActivity::class.java)
            }
            rl_person_joined -> {
                showType = 1
                loadData()
            }
            rl_person_started -> {
                showType = 2
                loadData()
            }
            ll_guess -> {
                type = 1
                loadData()
            }
            ll_shop -> {
                type = 2
                loadData()
            }
            ll_start -> {
                type = 3
                loadData()
            }
            ll_support -> {
                type = 4
                loadData()
            }
            ll_order -> {
                type = 5
                loadData()
            }
            ll_help_online ->{
                CommonUtils.junpToCustomer(this)
            }
        }
    }

    // Resets all five tabs to grey text and a transparent underline, so that loadData can then
    // highlight exactly one.
    private fun initTabTag2(){
        tv_guess.setTextColor(resources.getColor(R.color.grey_99))
        line_guess.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_shop.setTextColor(resources.getColor(R.color.grey_99))
        line_shop.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_start.setTextColor(resources.getColor(R.color.grey_99))
        line_start.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_support.setTextColor(resources.getColor(R.color.grey_99))
        line_support.setBackgroundColor(resources.getColor(R.color.transparent))
        tv_order.setTextColor(resources.getColor(R.color.grey_99))
        line_order.setBackgroundColor(resources.getColor(R.color.transparent))
    }

    // For example, tapping ll_shop sets type to 2. This method greys every tab, colours only
    // tv_shop and line_shop blue, then calls getHelp(2, showType).
    private fun loadData(){
        initTabTag2()
        when(type){
            1 -> {
                tv_guess.setTextColor(resources.getColor(R.color.blueFF6))
                line_guess.setBackgroundColor(resources.getColor(R.color.blueFF6))
            }
            2 -> {
                tv_shop.setTextColor(resources.getColor(R.color.blueFF6))
                line_shop.setBackgroundColor(resources.getColor(R.color.blueFF6))
            }
            3 -> {
                tv_start.setTextColor(resources.getColor(R.color.blueFF6))
                line_start.setBackgroundColor(resources.getColor(R.color.blueFF6))
            }
            4 -> {
                tv_support.setTextColor(resources.getColor(R.color.blueFF6))
                line_support.setBackgroundColor(resources.getColor(R.color.blueFF6))
            }
            5 -> {
                tv_order.setTextColor(resources.getColor(R.color.blueFF6))
                line_order.setBackgroundColor(resources.getColor(R.color.blueFF6))
            }
        }
        mPresenter.getHelp(type, showType)
    }

    override fun getHelpSuccess(it: HelpFeedbackVo) {
        // Fetches also come from tab clicks and onResume, so the refresh header is closed only
        // when a pull actually started it.
        if (refresh.state == RefreshState.Refreshing){
            refresh.finishRefresh()
        }
        // Cleared before adding, so a null data field leaves an empty list on screen.
        itemList.clear()
        it.data?.let { data ->
            itemList.addAll(data)
        }
        feedbackItemAdapter.notifyDataSetChanged()
    }

    // Builds the view component from the app-wide component, injects this activity, then attaches
    // it to the presenter as its view.
    override fun onActivityInject() {
        val viewComponent = DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
        viewComponent.inject(this)
        mPresenter.attachView(this as MvpView)
    }
}
