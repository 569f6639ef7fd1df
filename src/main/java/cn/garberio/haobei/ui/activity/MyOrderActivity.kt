/*
 * Shows the user's orders under four tabs, each backed by its own fragment in fl_container and
 * numbered 1 to 4. initViews reads the "current" extra to pick the starting tab, adds that tab's
 * fragment tagged with its number as a string, and calls tabSwitch to highlight it. A tap on a tab
 * sets mCurrentTab, calls tabSwitch with the previous mLastTab, and only then updates mLastTab, so
 * the pair always describes the switch being made. A search result returned from another screen
 * rebuilds the active tab's fragment with the search text as an argument.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.fragment.FinishedOrderFragment
import cn.garberio.haobei.ui.fragment.UnDeliverOrderFragment
import cn.garberio.haobei.ui.fragment.UnPaidOrderFragment
import cn.garberio.haobei.ui.fragment.UnReceiveOrderFragment

import kotlinx.android.synthetic.main.activity_my_order.*

class MyOrderActivity : BaseActivity() {

    // Tab selected now, 1 to 4; the numbers match the fragment tags and the branches in tabSwitch.
    private var mCurrentTab: Int = 0

    override val contentViewId: Int = R.layout.activity_my_order

    private var mCurrentView: View? = null
    private var mLastView: View? = null

    // Raw value of the "current" intent extra; any value outside 1..4, including the default 0,
    // falls back to tab 1.
    var setCurrent: Int = 0

    // Tab shown before the current one; it starts at 0, which matches no tab, so the first
    // tabSwitch call has nothing to hide or grey out.
    private var mLastTab: Int = 0

     // Last search text received in onActivityResult, kept here as well as being passed to the
     // fragment.
     var search: String = ""

    override fun initViews() {

        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }


        ll_unpaid.setOnClickListener(this)
        ll_stay_receiving.setOnClickListener(this)
        ll_completed.setOnClickListener(this)
        ll_stay_shipments.setOnClickListener(this)
        // A missing extra gives 0, which the else branch below handles.
        setCurrent = intent.getIntExtra("current", 0)

        when (setCurrent) {
            1 -> {
                mCurrentView = ll_unpaid
                mLastView = ll_unpaid
                mCurrentTab = 1
                // The tag "1" is what tabSwitch later passes to findFragmentByTag to find this
                // fragment again.
                val topicFragment = UnPaidOrderFragment()
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_container, topicFragment, "1")
                        .show(topicFragment)
                        .commit()
                // Because mLastTab is still 0, this call only highlights the tab; recording it in
                // mLastTab makes a later tap on the same tab a no-op.
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            }
            2 -> {
                mCurrentView = ll_stay_shipments
                mLastView = ll_stay_shipments
                mCurrentTab = 2
                val activityFragment = UnDeliverOrderFragment()
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_container, activityFragment, "2")
                        .show(activityFragment)
                        .commit()
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            }
            3 -> {
                mCurrentView = ll_stay_receiving
                mLastView = ll_stay_receiving
                mCurrentTab = 3
                val activityFragment = UnReceiveOrderFragment()
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_container, activityFragment, "3")
                        .show(activityFragment)
                        .commit()
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            }
            4 -> {
                mCurrentView = ll_completed
                mLastView = ll_completed
                mCurrentTab = 4
                val activityFragment = FinishedOrderFragment()
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_container, activityFragment, "4")
                        .show(activityFragment)
                        .commit()
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            }
            else -> {
                mCurrentView = ll_unpaid
                mLastView = ll_unpaid
                mCurrentTab = 1
                val topicFragment = UnPaidOrderFragment()
                supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fl_container, topicFragment, "1")
                        .show(topicFragment)
                        .commit()
                tabSwitch(mCurrentTab, mLastTab)
                mLastTab = mCurrentTab
            }
        }
    }


    // Only a result carrying the request code checked here together with RESULT_OK is acted on;
    // every other result is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x03e9 && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK reply with no extras throws here instead of carrying on without search
            // text.
            val extras: Bundle = data?.extras?:throw  NullPointerException()

            //获取值
            search = extras.getString("search").toString()

            //将信息传递给fragment
            val bundle = Bundle()
            bundle.putString("search", search)


            // A new fragment carrying the search argument replaces the container's content; it
            // gets no tag, so tabSwitch's lookup by tab number does not find this instance.
            when(mCurrentTab){
                1-> {
                    val unPaid = UnPaidOrderFragment()
                    unPaid.arguments=bundle
                    supportFragmentManager.beginTransaction().replace(R.id.fl_container, unPaid).commit()
                }
                2-> {
                    val unDeliver = UnDeliverOrderFragment()
                    unDeliver.arguments=bundle
                    supportFragmentManager.beginTransaction().replace(R.id.fl_container, unDeliver).commit()
                }
                3->{
                    val unReceive = UnReceiveOrderFragment()
                    unReceive.arguments=bundle
                    supportFragmentManager.beginTransaction().replace(R.id.fl_container, unReceive).commit()
                }
                4->{
                    val finished = FinishedOrderFragment()
                    finished.arguments=bundle
                    supportFragmentManager.beginTransaction().replace(R.id.fl_container, finished).commit()
                }
            }



        }
    }

    // Tab taps set the new tab number. The to_order view leaves mCurrentTab unchanged, so the
    // tabSwitch call below returns at once because current equals last.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_unpaid -> {
                mCurrentTab = 1
            }
            R.id.ll_stay_shipments -> {
                mCurrentTab = 2
            }
            R.id.ll_stay_receiving -> {
                mCurrentTab = 3
            }
            R.id.ll_completed -> {
                mCurrentTab = 4
            }
            R.id.to_order -> {
                startActivity(Intent(this, MainActivity::class.java))
                GenApp.setPosition(1)
            }
        }
        tabSwitch(mCurrentTab, mLastTab)
        // A null view throws here through the !! operator.
        mLastView = v!!
        mLastTab = mCurrentTab
    }

    // Hides the last tab's fragment, greys its label and hides its underline, then colours the
    // current label, shows its underline and shows its fragment, creating one when no fragment has
    // its tag. Example: last=1, current=3 hides tag "1", greys tv_unpaid, highlights
    // tv_stay_receiving and looks up tag "3", building an UnReceiveOrderFragment if the lookup
    // fails.
    private fun tabSwitch(current: Int, last: Int) {
        // When the same tab is chosen again, nothing needs to change.
        if (current == last) return

        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()

        var curFragment: Fragment? = supportFragmentManager.findFragmentByTag(current.toString())
        val lastFragment = supportFragmentManager.findFragmentByTag(last.toString())

        // On the first switch last is 0 and no fragment has tag "0", so nothing is hidden; the
        // when below has no branch for 0 either.
        lastFragment?.run { ft.hide(lastFragment) }

        when (last) {
            1 -> {
                tv_unpaid.setTextColor(ofColor(R.color.grey_FF99))
                unpaid_line.visibility = View.INVISIBLE
            }
            2 -> {
                tv_stay_shipments.setTextColor(ofColor(R.color.grey_FF99))
                stay_shipments_line.visibility = View.INVISIBLE
            }
            3 -> {
                tv_stay_receiving.setTextColor(ofColor(R.color.grey_FF99))
                stay_receiving_line.visibility = View.INVISIBLE
            }
            4 -> {
                tv_completed.setTextColor(ofColor(R.color.grey_FF99))
                completed_line.visibility = View.INVISIBLE
            }

        }
        when (current) {
            1 -> {
                tv_unpaid.setTextColor(ofColor(R.color.blueFF6))
                unpaid_line.visibility = View.VISIBLE

                if (curFragment == null) curFragment = UnPaidOrderFragment()

            }
            2 -> {
                tv_stay_shipments.setTextColor(ofColor(R.color.blueFF6))
                stay_shipments_line.visibility = View.VISIBLE

                if (curFragment == null) curFragment = UnDeliverOrderFragment()

            }
            3 -> {
                tv_stay_receiving.setTextColor(ofColor(R.color.blueFF6))
                stay_receiving_line.visibility = View.VISIBLE

                if (curFragment == null) curFragment = UnReceiveOrderFragment()

            }
            4 -> {
                tv_completed.setTextColor(ofColor(R.color.blueFF6))
                completed_line.visibility = View.VISIBLE

                if (curFragment == null) curFragment = FinishedOrderFragment()

            }
        }

        // A fragment not yet in the manager is first added under its tab tag so that later lookups
        // can find it. The same transaction then replaces the container's content with it and
        // commits.
        curFragment?.run {
            if (!isAdded) {
                ft.add(R.id.fl_container, this, current.toString())
            }
            ft.replace(R.id.fl_container, this)

            ft.commit()
        }?: throw NullPointerException()

    }

    // Builds the Dagger view component from the app-wide component and injects this activity's
    // fields.
    override fun onActivityInject() {
        DaggerViewComponent
                .builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
    }

}
