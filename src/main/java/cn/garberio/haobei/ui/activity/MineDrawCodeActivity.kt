/*
 * Shows three tabs, indexed 0 to 2, each a MyLotteryYardsFragment built with its own index and
 * added to the container under that index as tag, plus a share button and a rules link. A tab
 * click in onClick sets mCurrentTab and calls tabSwitch. tabSwitch hides the last tab's fragment,
 * greys its title and hides its underline, then highlights the chosen title and shows or creates
 * its fragment. mLastTab has to match the fragment on screen, since tabSwitch hides by that tag.
 * The presenter is injected and attached in onActivityInject.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.fragment.MyLotteryYardsFragment
import cn.garberio.haobei.ui.mvpview.MineDrawCodeMvpView
import cn.garberio.haobei.ui.presenter.MineDrawCodePresenter
import cn.garberio.haobei.utils.ShowDialog
import kotlinx.android.synthetic.main.activity_mine_draw_code.*
import javax.inject.Inject

class MineDrawCodeActivity : BaseActivity(), MineDrawCodeMvpView {

    private var mCurrentTab: Int = 0
    private var mCurrentView: View? = null
    private var mLastTab: Int = 0
    private var mLastView: View? = null

    @Inject
    lateinit var mPresenter: MineDrawCodePresenter

    override val contentViewId: Int = R.layout.activity_mine_draw_code

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        iv_share.setOnClickListener(this)
        rl_past_draw.setOnClickListener(this)
        rl_mine_draw.setOnClickListener(this)
        rl_not_win.setOnClickListener(this)
        tv_rule.setOnClickListener(this)

        // Reuses a restored tab 0 fragment if one exists; otherwise a new one is built for index
        // 0.
        val fragment = supportFragmentManager.findFragmentByTag("0") ?: MyLotteryYardsFragment(0)
        val ft = supportFragmentManager.beginTransaction()
        // After recreation, fragments for tabs 1 and 2 may be restored and visible, so any that
        // are found get hidden. mapNotNull drops tags that have no fragment.
        listOf("1", "2").mapNotNull { supportFragmentManager.findFragmentByTag(it) }.forEach { ft.hide(it) }
        if (!fragment.isAdded) {
            ft.add(R.id.container, fragment, "0")
        }
        ft.show(fragment).commit()
    }

    override fun onClick(v: View) {
        when (v) {
            iv_share -> {
                // Share and rule clicks leave mCurrentTab unchanged, so the tabSwitch call below
                // returns at once because current and last are equal.
                ShowDialog.shareProjectDialog(this, false, "", "")
            }
            rl_past_draw -> {
                mCurrentTab = 0
            }
            rl_mine_draw -> {
                mCurrentTab = 1
            }
            rl_not_win-> {
                mCurrentTab = 2
            }
            tv_rule-> {
                //跳转规则
                val bundle = Bundle()

                val i = Intent(this,  WebViewActivity::class.java)
                // The page address is the app endpoint followed by a fixed path, passed to
                // WebViewActivity in the bundle under the keys uri and title.
                bundle.putString("uri", "${GenApp.endPoint}v1/h5/luckDraw")
                bundle.putString("title", "好贝App抽奖规范")
                i.putExtras(bundle)
                startActivity(i)
            }
        }

        // tabSwitch must see the previous mLastTab. Updating mLastTab first would turn every
        // switch into a no-op.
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
        // Example: from tab 0, a click on rl_not_win gives current 2 and last 0. Tag "0" is
        // hidden, the first title is greyed, the third is highlighted, and a fragment for index 2
        // is added under tag "2".
        if (currentTab == lastTab) {
            return
        }
        val ft = supportFragmentManager.beginTransaction()
        var currentFrag = supportFragmentManager.findFragmentByTag(currentTab.toString())
        val lastFrag = supportFragmentManager.findFragmentByTag(lastTab.toString())
        // The last fragment is hidden rather than removed, so each tab keeps its fragment and that
        // fragment's state between switches.
        lastFrag?.let { ft.hide(it) }
        when (lastTab) {
            0 -> {
                tv_past_draw.setTextColor(resources.getColor(R.color.grey_99))
                view_line1.visibility = View.INVISIBLE
            }
            1 -> {
                tv_mine_draw.setTextColor(resources.getColor(R.color.grey_99))
                view_line2.visibility = View.INVISIBLE
            }
            2 -> {
                tv_not_win.setTextColor(resources.getColor(R.color.grey_99))
                view_line3.visibility = View.INVISIBLE
            }
        }

        when (currentTab) {
            0 -> {
                tv_past_draw.setTextColor(resources.getColor(R.color.blueFF6))
                view_line1.visibility = View.VISIBLE
                // The constructor gets the tab index, so each of the three fragments is built for
                // the tab it serves.
                currentFrag ?: MyLotteryYardsFragment(currentTab).also {
                    currentFrag = it
                }
            }
            1 -> {
                tv_mine_draw.setTextColor(resources.getColor(R.color.blueFF6))
                view_line2.visibility = View.VISIBLE
                currentFrag ?: MyLotteryYardsFragment(currentTab).also {
                    currentFrag = it
                }
            }
            2 -> {
                tv_not_win.setTextColor(resources.getColor(R.color.blueFF6))
                view_line3.visibility = View.VISIBLE
                currentFrag ?: MyLotteryYardsFragment(currentTab).also {
                    currentFrag = it
                }
            }
        }
        // currentFrag is null here only if currentTab is outside 0 to 2 and no fragment has that
        // tag.
        currentFrag ?: throw NullPointerException()
        if (!currentFrag!!.isAdded) {
            ft.add(R.id.container, currentFrag!!, currentTab.toString())
        }
        // commitAllowingStateLoss avoids an exception when a click arrives after the state was
        // saved, at the cost of losing this switch on restore.
        ft.show(currentFrag!!).commitAllowingStateLoss()
    }


    override fun onActivityInject() {
        // Injection comes first, since mPresenter is lateinit and attachView reads it.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


    companion object {
        /**
         * Starts this screen with an empty bundle, through CommonUtil.startActivity when a view is
         * given and a plain Intent otherwise.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            v?.let { CommonUtil.startActivity(activity, it, MineDrawCodeActivity::class.java, bundle) } ?: let {
                val intent = Intent(activity, MineDrawCodeActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
