/*
 * Home screen that shows one tab page per project type and a header with search, messages, city
 * choice and QR scan buttons. onFragmentInject injects the presenter and attaches this view;
 * initViews then registers on the event bus, asks the presenter for the types and wires the header
 * clicks. The presenter replies through getTypeList, which rebuilds the pages and tabs, and
 * setTabView then gives each tab a custom title view that is colored by selection. mIndex carries
 * the selected tab across rebuilds, and city changes arrive as bus events that update the label
 * and the saved city.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.ui.viewpager.adapter.TabViewPagerAdapter
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageStringEvent
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PrjTypeVo
import cn.garberio.haobei.ui.activity.CitiesActivity
import cn.garberio.haobei.ui.activity.MessageActivity
import cn.garberio.haobei.ui.activity.QrCodeActivity
import cn.garberio.haobei.ui.activity.SearchActivity
import cn.garberio.haobei.ui.mvpview.HomeMvpView
import cn.garberio.haobei.ui.presenter.HomePresenter
import cn.garberio.haobei.utils.CommonUtils

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.tab_home_title.view.*

import org.greenrobot.eventbus.Subscribe


class HomeFragment : BaseFragment(), HomeMvpView, View.OnClickListener {
    /**
     * Assigned by Dagger in onFragmentInject; being lateinit, any use before that injection
     * throws.
     */
    @Inject lateinit var mPresenter: HomePresenter
    override val contentViewId: Int = R.layout.fragment_home

    /**
     * Parallel to tabTitle: the page at index i belongs to the title at index i, and
     * setTabViewPager clears and refills both together.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val tabTitle: ArrayList<String> = ArrayList()
    /**
     * Set to 1 when tab_layout2 is in use and to 0 for tab_layout; setTabView reads it to pick
     * which layout to decorate.
     */
    var ad:Int = 0

    /**
     * Position of the last selected tab, kept across rebuilds and reset to 0 when it no longer
     * fits the tab count.
     */
    private var mIndex = 0

    var cityCn: String = ""


    override fun initViews() {
        setUpLoadingArea(cl_content)
        GenApp.bus.register(this)
        mPresenter.getPrjType()

        ll_search.setOnClickListener(this)
        iv_msg.setOnClickListener(this)
        ll_default_city.setOnClickListener(this)
        iv_scann.setOnClickListener(this)

        // Shows the city name that message() last saved under "city_Name".
        tv_address_name.text = GenApp.preferencesHelper.getStringConfig("city_Name")


    }

    @Subscribe
    public fun message(event: MessageStringEvent) {
        when (event.msg) {
            "city_name" -> {
                tv_address_name.text = event.it
                GenApp.cityCn = event.it
                GenApp.preferencesHelper.saveConfig("city_Name", event.it)
            }
            "cityCn" -> {
                tv_address_name.text = event.it
                GenApp.cityCn = event.it
                GenApp.preferencesHelper.saveConfig("city_Name", event.it)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews so the bus stops delivering events to this
        // fragment.
        GenApp.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent)
                .build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Callback from the presenter with the loaded project types.
     */
    override fun getTypeList(it: List<PrjTypeVo>) {
        setTabViewPager(it)
    }

    /**
     * Rebuilds pages and tabs from scratch; an empty list leaves no pages and an adapter with no
     * items.
     */
    fun setTabViewPager(types: List<PrjTypeVo>) {
        tabTitle.clear()
        fragments.clear()
        types.forEach {
            //类型31、32不显示为标签
            if (it.id ==31 || it.id ==32){
                tabTitle.remove(it.name.toString())
            }else{
                // A null name becomes an empty title and a null id becomes 0 for the page.
                tabTitle.add(it.name ?: "")
                fragments.add(HomeItemFragment.newInstance(it.id ?: 0, it.name ?: ""))
            }

        }

        adapter = TabViewPagerAdapter(childFragmentManager, fragments, tabTitle)
        view_pager.adapter = adapter

        //将其附属于ViewPager
        if (tabTitle.size >5){
               tab_layout2.visibility = View.VISIBLE
               tab_layout.visibility = View.GONE
               tab_layout2.setupWithViewPager(view_pager)
            ad = 1
        }else{
               tab_layout2.visibility = View.GONE
               tab_layout.visibility = View.VISIBLE
               tab_layout.setupWithViewPager(view_pager)
            ad = 0
        }

        // Keeps up to four pages on each side of the current one alive instead of recreating them.
        view_pager.offscreenPageLimit = 4
        // For example, mIndex 3 after a rebuild with only two tabs falls back to page 0.
        if (mIndex >= tabTitle.size){
            mIndex = 0
            view_pager.currentItem = (mIndex)
        }else{
            view_pager.currentItem = (mIndex)
        }


        setTabView()
    }

    /**
     * Relies on setupWithViewPager having created one tab per title, so getTabAt returns a tab for
     * every index of tabTitle.
     */
    private fun setTabView() {

        if (ad == 1){
            tabTitle.indices.forEach {
                // Replaces the default tab view with tab_home_title; the selected tab gets black
                // text and a visible indicator, the rest get black_tran80 text and a hidden
                // indicator.
                tab_layout2.getTabAt(it)!!.setCustomView(R.layout.tab_home_title)
                tab_layout2.getTabAt(it)!!.customView!!.tv_tabtitle.text = tabTitle[it]
                if(it==mIndex) {
                    tab_layout2.getTabAt(it)!!.customView!!.tv_tabtitle.setTextColor(ofColor(context!!, R.color.black))
                    tab_layout2.getTabAt(it)!!.customView!!.v_indicator.visibility = View.VISIBLE
                }else{
                    tab_layout2.getTabAt(it)!!.customView!!.tv_tabtitle.setTextColor(ofColor(context!!, R.color.black_tran80))
                    tab_layout2.getTabAt(it)!!.customView!!.v_indicator.visibility = View.INVISIBLE
                }
            }

            tab_layout2.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab) {

                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView!!.tv_tabtitle.setTextColor(ofColor(context!!, R.color.black_tran80))
                    tab.customView!!.v_indicator.visibility = View.INVISIBLE
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Records the position so the next rebuild in setTabViewPager reselects this
                    // tab.
                    mIndex = tab.position
                    tab.customView!!.tv_tabtitle.setTextColor(ofColor(context!!, R.color.black))
                    tab.customView!!.v_indicator.visibility = View.VISIBLE
                }

            })


        }else{
            tabTitle.indices.forEach {
                tab_layout.getTabAt(it)!!.setCustomView(R.layout.tab_home_title)
                tab_layout.getTabAt(it)!!.customView!!.tv_tabtitle.text = tabTitle[it]
                if(it==mIndex) {
                    tab_layout.getTabAt(it)!!.customView!!.tv_tabtitle.setTextColor(ofColor(context!!, R.color.black))
                    tab_layout.getTabAt(it)!!.customView!!.v_indicator.visibility = View.VISIBLE
                }else{
                    tab_layout.getTabAt(it)!!.customView!!.tv_tabtitle.setTextColor(ofColor(context!!, R.color.black_tran80))
                    tab_layout.getTabAt(it)!!.customView!!.v_indicator.visibility = View.INVISIBLE
                }
            }

            tab_layout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab) {

                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView!!.tv_tabtitle.setTextColor(ofColor(context!!, R.color.black_tran80))
                    tab.customView!!.v_indicator.visibility = View.INVISIBLE
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    mIndex = tab.position
                    tab.customView!!.tv_tabtitle.setTextColor(ofColor(context!!, R.color.black))
                    tab.customView!!.v_indicator.visibility = View.VISIBLE
                }

            })


        }


    }


    /**
     * Search opens directly, messages open only when CommonUtils.toLogin returns true, and the
     * city and scan screens start through their own intentAction helpers.
     */
    override fun onClick(v: View) {
        when (v) {


            ll_search -> CommonUtil.startActivity(context as Activity, v, SearchActivity::class.java)
            iv_msg -> {
                if (CommonUtils.toLogin(context as Activity))
                    CommonUtil.startActivity(context as Activity, v, MessageActivity::class.java)
            }

            ll_default_city -> {
                CitiesActivity.intentAction(activity!!, v)
            }

            iv_scann -> {
                QrCodeActivity.intentAction(activity!!, v)

            }
        }
    }

    /**
     * Assigned in setTabViewPager; reading it before the first type list arrives throws.
     */
    private lateinit var adapter: TabViewPagerAdapter


}
