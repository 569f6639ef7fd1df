/*
 * Shows lucky-draw records on two tabs, ongoing and issue, each a fragment in R.id.container
 * tagged with its tab index ("0" or "1") so it can be found again after the activity is recreated.
 * A tab click only sets mCurrentTab. tabSwitch then hides the old tab's fragment, swaps the
 * underline and text colours, and creates the target fragment the first time it is needed.
 * mLastTab must be updated after every switch, since tabSwitch compares against it.
 */
package cn.garberio.haobei.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.fragment.LuckyDrawIssueFragment
import cn.garberio.haobei.ui.fragment.LuckyDrawOngoingFragment
import cn.garberio.haobei.ui.mvpview.ParticiLuckyDrawMvpView
import cn.garberio.haobei.ui.presenter.ParticiLuckyDrawPresenter

import kotlinx.android.synthetic.main.activity_participate_lucky_draw.*

import javax.inject.Inject

class ParticiLuckyDrawActivity : BaseActivity(), ParticiLuckyDrawMvpView {

    @Inject
    lateinit var mPresenter: ParticiLuckyDrawPresenter
    override val contentViewId = R.layout.activity_participate_lucky_draw
   // 当前选中位置
    private var mCurrentTab = 0
    private var mLastView: View? = null
    private var mLastTab: Int = 0
    private var mCurrentView: View? = null
    /**
     * Stays null when the launching intent has no "orderId" extra; either way it is passed to both
     * fragments' newInstance.
     */
    private var orderId: Int? = null

    override fun initViews() {
        if (intent.hasExtra("orderId")) {
            orderId = intent.getIntExtra("orderId", 0)
        }

        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }



        rl_ongoing.setOnClickListener(this)
        rl_issue.setOnClickListener(this)

        tv_rule.setOnClickListener(this)

        val issueFragment = supportFragmentManager.findFragmentByTag("1")
        // Tag "0" is missing only on a fresh start; after recreation the fragment manager restores
        // both fragments along with their hidden state.
        if (supportFragmentManager.findFragmentByTag("0") == null) {
            var fragment = LuckyDrawOngoingFragment().newInstance(orderId)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment, "0")
                .show(fragment)
                .commit()
        } else if (issueFragment != null && !issueFragment.isHidden) {
            // The restored issue fragment is visible, so tabSwitch(1, 0) highlights its header
            // again; hiding "0" matches the restored state.
            mCurrentTab = 1
            tabSwitch(mCurrentTab, mLastTab)
            mLastTab = mCurrentTab
        }
        
    }

    override fun onClick(v: View) {
         when(v){
             rl_ongoing->{
                 mCurrentTab = 0
             }
             rl_issue->{
                 mCurrentTab = 1
             }
             tv_rule->{
                   val buddle = Bundle()
                   buddle.putString("uri","${GenApp.endPoint}v1/h5/luckDraw")
                   buddle.putString("title","好贝App抽奖规范")
                   val intent = Intent(this, WebViewActivity::class.java)
                   intent.putExtras(buddle)
                   startActivity(intent)
             }
         }

        // A click on the rule link, or on the tab already shown, leaves mCurrentTab equal to
        // mLastTab, so tabSwitch returns at once.
        tabSwitch(mCurrentTab, mLastTab)

        //Record previous tab.
        mLastView = v
        mLastTab = mCurrentTab
    }

    private fun tabSwitch(current: Int, last: Int) {
        if (current == last) {
            return
        }
        // Switch fragment
        val transaction = supportFragmentManager.beginTransaction()


        // Tags match the ones used when adding, e.g. switching from 0 to 1 looks up "1" and hides
        // "0".
        var fragment: Fragment? = supportFragmentManager.findFragmentByTag(current.toString())
        val lastFragment = supportFragmentManager.findFragmentByTag(last.toString())
        if (lastFragment != null) {
            transaction.hide(lastFragment)
        }
        when (last) {
            0 -> {
                v_line_1.visibility = View.GONE
                tv_ongoing.setTextColor(ofColor(R.color.grey_99))
            }
            1 -> {
                v_line_2.visibility = View.GONE
                tv_issue.setTextColor(ofColor(R.color.grey_99))
            }
        }

        when (current) {
            0 -> {
                v_line_1.visibility = View.VISIBLE
                tv_ongoing.setTextColor(ofColor(R.color.blueFF6))
                if (fragment == null) {
                    fragment = LuckyDrawOngoingFragment().newInstance(orderId)
                }
            }
            1 -> {
                v_line_2.visibility = View.VISIBLE
                tv_issue.setTextColor(ofColor(R.color.blueFF6))
                if (fragment == null) {
                    fragment = LuckyDrawIssueFragment().newInstance(orderId)
                }
            }
        }
        // Reached only when current is neither 0 nor 1.
        if (fragment == null) {
            throw NullPointerException()
        }
        if (!fragment.isAdded) {
            transaction.add(R.id.container, fragment, current.toString())
        }
        // A switch that happens after the state has been saved is still applied, but may be lost
        // if the activity is later restored.
        transaction.show(fragment).commitAllowingStateLoss()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)

        // Must follow inject(), because mPresenter is lateinit and reading it earlier throws.
        mPresenter.attachView(this)
    }
}
