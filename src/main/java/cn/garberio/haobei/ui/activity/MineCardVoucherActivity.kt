/*
 * Shows two switchable tabs, cards and vouchers, each backed by a fragment that sits in the
 * container and is tagged with its tab index as a string ("0" or "1"). initViews highlights the
 * card tab and shows its fragment. Each click on a tab title goes through onClick into tabSwitch,
 * which hides the previous fragment, restyles both titles and shows or creates the chosen
 * fragment. mCurrentTab and mLastTab carry the selection between clicks, and tabSwitch relies on
 * mLastTab naming the fragment on screen. The presenter is injected and attached in
 * onActivityInject.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.fragment.MineCardBagFragment
import cn.garberio.haobei.ui.fragment.MineVoucherFragment
import cn.garberio.haobei.ui.mvpview.MineCardVoucherView
import cn.garberio.haobei.ui.presenter.MineCardVoucherPresenter
import kotlinx.android.synthetic.main.activity_mine_card_voucher.*
import javax.inject.Inject

class MineCardVoucherActivity : BaseActivity(), MineCardVoucherView , View.OnClickListener {

    /**
     * Index of the tab just clicked. It doubles as the fragment tag, so 0 maps to "0".
     */
    private var mCurrentTab: Int = 0
    private var mCurrentView: View? = null
    /**
     * Index of the tab shown before this click. It starts at 0 because initViews shows tab 0.
     */
    private var mLastTab: Int = 0
    private var mLastView: View? = null

    @Inject
    lateinit var mPresenter: MineCardVoucherPresenter

    override val contentViewId: Int = R.layout.activity_mine_card_voucher

    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.white))
        StatusBarUtil.setLightMode(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        tv_all_card.setOnClickListener(this)
        tv_all_vouchers.setOnClickListener(this)

        mCurrentView = tv_all_card
        mLastView = tv_all_card
        tv_all_card.setTextColor(resources.getColor(R.color.blueFF6))
        line_all_card.setBackgroundColor(resources.getColor(R.color.blueFF6))
        // Looking up tag "0" first reuses a fragment that the fragment manager restored with the
        // activity, instead of stacking a second one on top.
        val fragment = supportFragmentManager.findFragmentByTag("0") ?: MineCardBagFragment()
        val ft = supportFragmentManager.beginTransaction()
        // After recreation a restored vouchers fragment could still be visible, so it is hidden
        // while tab 0 is shown.
        supportFragmentManager.findFragmentByTag("1")?.let { ft.hide(it) }
        if (!fragment.isAdded) {
            ft.add(R.id.container, fragment, "0")
        }
        ft.show(fragment).commit()
    }

    override fun onClick(v: View) {
        when (v) {
            tv_all_card -> {
                mCurrentTab = 0
            }
            tv_all_vouchers -> {
                mCurrentTab = 1
            }
        }

        // Runs before mLastTab is updated, so tabSwitch still sees the old index and can hide that
        // fragment.
        tabSwitch(mCurrentTab, mLastTab)

        //点击之后赋值给上一次点击对象
        mLastView = v
        //保存上一次点击tab的index
        mLastTab = mCurrentTab
    }


    /**
     * 根据当前点击和上一次点击分别执行不同的逻辑
     */
    private fun tabSwitch(currentTab: Int, lastTab: Int) {

        // Clicking the tab already shown does nothing. For example, a second click on vouchers
        // gives current 1 and last 1.
        if (currentTab == lastTab) {
            return
        }

        val ft = supportFragmentManager.beginTransaction()
        // Fragments are added with their index as tag, so a tab visited before is found here and
        // only shown again, not recreated.
        var currentFrag = supportFragmentManager.findFragmentByTag(currentTab.toString())
        val lastFrag = supportFragmentManager.findFragmentByTag(lastTab.toString())
        lastFrag?.let { ft.hide(it) }
        when (lastTab) {
            0 -> {
                tv_all_card.setTextColor(resources.getColorStateList(R.color.selector_mine_card_title_color))
                line_all_card.setBackgroundColor(resources.getColor(R.color.transparent))
            }
            1 -> {
                tv_all_vouchers.setTextColor(resources.getColorStateList(R.color.selector_mine_card_title_color))
                line_all_vouchers.setBackgroundColor(resources.getColor(R.color.transparent))
            }
        }

        when (currentTab) {
            0 -> {
                tv_all_card.setTextColor(resources.getColor(R.color.blueFF6))
                line_all_card.setBackgroundColor(resources.getColor(R.color.blueFF6))
                // A new fragment is assigned only when the lookup found none, as on the first
                // visit to a tab.
                currentFrag ?: MineCardBagFragment().also {
                    currentFrag = it
                }
            }
            1 -> {
                tv_all_vouchers.setTextColor(resources.getColor(R.color.blueFF6))
                line_all_vouchers.setBackgroundColor(resources.getColor(R.color.blueFF6))
                currentFrag ?: MineVoucherFragment().also {
                    currentFrag = it
                }
            }
        }

        // currentFrag is null here only if currentTab is neither 0 nor 1 and no fragment carries
        // that tag.
        currentFrag ?: throw NullPointerException()
        if (!currentFrag!!.isAdded) {
            ft.add(R.id.container, currentFrag!!, currentTab.toString())
        }
        // commitAllowingStateLoss keeps a click that arrives after the state was saved from
        // throwing, though that switch may then be lost on restore.
        ft.show(currentFrag!!).commitAllowingStateLoss()
    }


    override fun onActivityInject() {
        // Injection must run before attachView, because mPresenter is lateinit and reading it
        // earlier throws.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    companion object {
        /**
         * Starts this screen with an empty bundle. With a view, the start goes through
         * CommonUtil.startActivity; without one, a plain Intent is used.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            v?.let { CommonUtil.startActivity(activity, it, MineCardVoucherActivity::class.java, bundle) } ?: let {
                val intent = Intent(activity, MineCardVoucherActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
