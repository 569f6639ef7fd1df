/*
 * Shows a two-tab message screen, with a toolbar whose back icon closes the activity and a tab
 * strip bound to a view pager holding a comments fragment and a notice fragment. initViews sets up
 * the toolbar and then builds the pager through setTabViewPager. onActivityInject builds the
 * Dagger view component, fills the injected presenter and attaches this view to it.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import androidx.fragment.app.Fragment

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.viewpager.adapter.TabViewPagerAdapter
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.fragment.CommentsFragment
import cn.garberio.haobei.ui.fragment.NoticeFragment
import cn.garberio.haobei.ui.mvpview.MessageMvpView
import cn.garberio.haobei.ui.presenter.MessagePresenter

import kotlinx.android.synthetic.main.activity_message.*

import javax.inject.Inject

/**
 *描述: 消息
 */
class MessageActivity : BaseActivity(), MessageMvpView {

    @Inject
    lateinit var mPresenter: MessagePresenter

    override val contentViewId = R.layout.activity_message

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            this.finish()
        }
        tv_title.text = "消息"

        setTabViewPager()
    }

    private val fragments = ArrayList<Fragment>()
    private val tabTitle = ArrayList<String>()

    private lateinit var adapter : TabViewPagerAdapter
    /**
     * Both lists are cleared first, so a repeated call rebuilds the two pages instead of adding
     * duplicates, and titles pair with fragments by index.
     */
    fun setTabViewPager(){
        tabTitle.clear()
        fragments.clear()
        tabTitle.add("评论")
        tabTitle.add("通知")
        fragments.add(CommentsFragment())
        fragments.add(NoticeFragment())

        adapter = TabViewPagerAdapter(supportFragmentManager,fragments,tabTitle)
        view_pager.adapter = adapter
        // Linked only after the adapter is set, so the tabs are built from the pager's pages.
        tab_layout.setupWithViewPager(view_pager)
    }



    override fun onClick(v: View?) {
    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        // Attached only after inject, because reading the lateinit presenter before injection
        // throws.
        mPresenter.attachView(this)
    }
}
