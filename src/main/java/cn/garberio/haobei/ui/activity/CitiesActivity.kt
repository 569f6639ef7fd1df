/*
 * Lets the user pick a city and hands the choice back by posting a "city_name" MessageStringEvent
 * on GenApp.bus, then closes. The domestic tab lists groups read from the bundled city.json, which
 * a side bar index can scroll and a search box can filter. The presenter supplies the hot and open
 * cities through the hotCity and cityOpen callbacks. The international tab builds a country list
 * and a per-country list of states from address.json. The presenter must be injected and attached
 * in onActivityInject before initViews calls it.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageStringEvent
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.CityOpenVo
import cn.garberio.haobei.pojo.CountryRegionItem
import cn.garberio.haobei.pojo.HotCityBean
import cn.garberio.haobei.pojo.HotCityVo
import cn.garberio.haobei.pojo.AddressJson
import cn.garberio.haobei.pojo.LocListVo
import cn.garberio.haobei.pojo.NewStateItem
import cn.garberio.haobei.pojo.StateItem
import cn.garberio.haobei.ui.adapter.CitiesAdapter
import cn.garberio.haobei.ui.adapter.CityLeftAdapter
import cn.garberio.haobei.ui.adapter.CityRightAdapter
import cn.garberio.haobei.ui.adapter.HotAdapter
import cn.garberio.haobei.ui.mvpview.CitiesMvpView
import cn.garberio.haobei.ui.presenter.CitiesPresenter
import cn.garberio.haobei.utils.ImeUtil
import cn.garberio.haobei.utils.JsonUtil
import cn.garberio.haobei.utils.LocationUtil

import com.alibaba.fastjson.JSON

import kotlinx.android.synthetic.main.activity_cities.*

import java.util.ArrayList

import javax.inject.Inject

/**
 * 描述：定位 搜索 城市
 *
 */
class CitiesActivity : BaseActivity(), CitiesMvpView, TextView.OnEditorActionListener {
    override val contentViewId: Int = R.layout.activity_cities
    var cityHome: String = ""
    var cityInternational: String = ""
    /**
     * Located city name: the device locality with its last character removed. It stays empty until
     * the location callback fires.
     */
    var city: String = ""
    var itemCity: String = ""
    var name: String = ""
    /**
     * City groups behind the domestic list; the side bar index scans them, and a search replaces
     * their contents.
     */
    var list: MutableList<LocListVo> = java.util.ArrayList()
    var list2: ArrayList<StateItem> = java.util.ArrayList()
    lateinit var hotAdapter: HotAdapter
    /**
     * Filled by cityOpen. This same list object is handed to every CitiesAdapter built in
     * address().
     */
    var openCityList: ArrayList<String> = arrayListOf()
    var hotList: ArrayList<HotCityBean> = arrayListOf()

    @Inject
    lateinit var mPresenter: CitiesPresenter

    /**
     * Starts the hot city and open city requests before the list is built, so their results can
     * arrive at any time after this point.
     */
    override fun initViews() {
        //注册监听
        ed_search.setOnEditorActionListener(this)
        StatusBarUtil.setLightMode(this)

        iv_cancel.setOnClickListener(this)
        rl_home.setOnClickListener(this)
        rl_international.setOnClickListener(this)

        mPresenter.hotCity()
        ll_hot_city.visibility = View.VISIBLE

        mPresenter.cityOpen()

        val loc = LocationUtil()
        loc.location(this) {
            // For example, a locality of "上海市" becomes "上海".
            city = it.locality.substring(0, it.locality.length - 1)
            tv_address_name.text = "当前城市：$city"
        }

        // Runs before the location result arrives, so it shows the current value of city, which is
        // empty on first open.
        tv_address_name.text = "当前城市：$city"
        list = JSON.parseArray(JsonUtil.getJson(this, "city.json"), LocListVo::class.java)

        val layoutManager = LinearLayoutManager(this)
        recycler_address.layoutManager = layoutManager

        address()
        // Scrolls so the first group whose name starts with the tapped letter is at the top. If no
        // group matches, nothing happens. After a search, only the filtered groups are scanned.
        side_bar.setOnSelectIndexItemListener { index ->
            for (i in 0 until list.size) {
                if (list[i].name[0].toString() == index) {
                    (recycler_address.layoutManager as LinearLayoutManager?)!!.scrollToPositionWithOffset(i, 0)
                    return@setOnSelectIndexItemListener
                }
            }
        }
    }

    private fun address() {
        // The adapter gets a copy of list, so later changes to list show only after address() runs
        // again.
        recycler_address.adapter = CitiesAdapter(ArrayList(list), openCityList) {
            GenApp.bus.post(MessageStringEvent("city_name", it))
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_cancel -> {
                finish()
            }
            rl_home -> {
                tv_address_name.text = "当前城市：$cityHome"
                view_home.visibility = View.VISIBLE
                view_international.visibility = View.GONE

                tv_home.setTextColor(resources.getColor(R.color.blueFF6))
                tv_international.setTextColor(resources.getColor(R.color.black_FF6))

                ll_hot_city.visibility = View.VISIBLE
                rl_home_content.visibility = View.VISIBLE
                rl_international_content.visibility = View.GONE

                // Overwrites the cityHome text set above, so the label ends up showing the located
                // city.
                tv_address_name.text = "当前城市：$city"
            }
            // Parses address.json again on every tap and builds list4. Each countryRegion element
            // adds exactly one entry to list4, null elements included, so list4[i] lines up with
            // row i of the left list.
            rl_international -> {
                view_home.visibility = View.GONE
                view_international.visibility = View.VISIBLE

                tv_home.setTextColor(resources.getColor(R.color.black_FF6))
                tv_international.setTextColor(resources.getColor(R.color.blueFF6))

                ll_hot_city.visibility = View.GONE
                rl_home_content.visibility = View.GONE
                rl_international_content.visibility = View.VISIBLE

                //原始数据
                val bean = JSON.parseObject(JsonUtil.getJson(this, "address.json"), AddressJson::class.java)

                //处理数据
                val list4: ArrayList<ArrayList<NewStateItem>> = arrayListOf()
                bean.location?.countryRegion?.forEach {
                    // This country keeps its cities under state.citys. An entry with no nested
                    // citys is wrapped as a single-city item.
                    if (it?.name == "澳大利亚") {
                        val list1: ArrayList<NewStateItem> = arrayListOf()
                        it?.state?.citys?.forEach {
                            if (it?.citys == null) {
                                list1.add(NewStateItem(arrayListOf(it?.city!!), it?.code, it?.name))
                            } else {
                                list1.add(NewStateItem(ArrayList<StateItem>(it?.citys ?: arrayListOf()), it?.code, it?.name))
                            }
                        }
                        list4.add(list1)
                    } else if (it?.name == "韩国" || it?.name == "马来西亚" || it?.name == "英国" || it?.name == "美国") {
                        val list1: ArrayList<NewStateItem> = arrayListOf()
                        it?.states?.forEach {
                            if (it?.citys == null) {
                                list1.add(NewStateItem(if (it?.city == null) arrayListOf() else arrayListOf(it?.city!!), it?.code, it?.name))
                            } else {
                                list1.add(NewStateItem(ArrayList<StateItem>(it?.citys ?: arrayListOf()), it?.code, it?.name))
                            }
                        }
                        list4.add(list1)
                    } else {
                        // Any other country becomes one item holding all of its state.citys.
                        list4.add(arrayListOf(NewStateItem(ArrayList<StateItem>(it?.state?.citys ?: arrayListOf()), it?.code, it?.name)))
                    }
                }

                recycler_left.layoutManager = LinearLayoutManager(this)
                // The left adapter passes back the tapped row index, which selects that country's
                // entries for the right pane.
                recycler_left.adapter = CityLeftAdapter(bean.location?.countryRegion as ArrayList<CountryRegionItem>, list4) {
                    recycler_popular_destinations.layoutManager = LinearLayoutManager(this)
                    recycler_popular_destinations.adapter = CityRightAdapter(list4[it]) {
                        GenApp.bus.post(MessageStringEvent("city_name", it))
                        finish()
                    }
                }

                // Shows the first country's entries at once, but only when it has items.
                list4[0].run {
                    if (isNotEmpty()) {
                        recycler_popular_destinations.layoutManager = LinearLayoutManager(this@CitiesActivity)
                        recycler_popular_destinations.adapter = CityRightAdapter(this) {
                            GenApp.bus.post(MessageStringEvent("city_name", it))
                            finish()
                        }
                    }
                }
            }
        }
    }


    /**
     * mPresenter is lateinit, so this injection and attach must happen before anything touches the
     * presenter.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Each search re-reads city.json and keeps every group. Within a group, only cities whose name
     * contains the search text remain, so a group can end up empty. The method returns true for
     * every action.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH //搜索键
            -> {
                name = ed_search.text.toString()
                val list: ArrayList<LocListVo> = arrayListOf()
                JSON.parseArray(JsonUtil.getJson(this, "city.json"), LocListVo::class.java).forEach {
                    // Each search filters the full set read from city.json. An empty search term
                    // matches every city.
                    it.cities = it.cities?.filter { it.name!!.contains(name) } ?: arrayListOf()
                    list.add(it)
                }
                // Replaces the contents in place so the side bar scans the filtered groups.
                this@CitiesActivity.list.clear()
                this@CitiesActivity.list.addAll(list)

                address()

                ImeUtil.hideSoftKeyboard(ed_search)
            }
        }
        return true
    }

    override fun cityOpen(it: CityOpenVo) {
        // Clearing first means a repeated callback replaces the data rather than appending to it.
        // Null data leaves the list empty.
        openCityList.clear()
        openCityList.addAll(it.data ?: arrayListOf())
    }

    override fun hotCity(it: HotCityVo) {
        hotList.clear()
        hotList.addAll(it.data ?: arrayListOf())

        // Hot cities are shown in a grid three columns wide. A tap posts the city and closes the
        // screen, like the other lists.
        recycler.layoutManager = GridLayoutManager(this@CitiesActivity, 3)
        hotAdapter = HotAdapter(hotList) {
            GenApp.bus.post(MessageStringEvent("city_name", it))
            finish()
        }
        recycler.adapter = hotAdapter
    }

    companion object {
        /**
         * The extras bundle is always empty. When a view is given, it is passed to
         * CommonUtil.startActivity. Otherwise a plain intent starts the screen.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, CitiesActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, CitiesActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

}
