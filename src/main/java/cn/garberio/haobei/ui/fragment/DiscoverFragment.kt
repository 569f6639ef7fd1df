/*
 * Builds a discovery screen of banners and project lists, fed by a FineGoodsPresenter through the
 * FineGoodsMvpView callbacks. initViews wires the click handlers and creates an adapter over each
 * of this fragment's own lists, then calls loadData, which sends three presenter requests. The
 * callbacks (initBannerInfo, initPrjListV2, initPrjList) change those lists in place and notify
 * the adapters. The shared page field sets how results land: 0 replaces the lists and any other
 * value appends. The fragment registers on GenApp.bus in initViews and unregisters in onDestroy,
 * so it gets city-name events only in between.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.jpush.android.api.JPushInterface
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageStringEvent
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BannerVo
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.ResultDataAllVoV2
import cn.garberio.haobei.pojo.ResultDataPrjVoV2
import cn.garberio.haobei.ui.activity.BannerListActivity
import cn.garberio.haobei.ui.activity.CitiesActivity
import cn.garberio.haobei.ui.activity.MessageActivity
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import cn.garberio.haobei.ui.activity.QrCodeActivity
import cn.garberio.haobei.ui.activity.SearchActivity
import cn.garberio.haobei.ui.activity.WebViewActivity
import cn.garberio.haobei.ui.adapter.BannerItemAdapter
import cn.garberio.haobei.ui.adapter.PrjItemAdapter
import cn.garberio.haobei.ui.adapter.PrjTemplateAdapter
import cn.garberio.haobei.ui.mvpview.FineGoodsMvpView
import cn.garberio.haobei.ui.presenter.FineGoodsPresenter
import cn.garberio.haobei.ui.widget.fixedbanner.WebBannerAdapter
import cn.garberio.haobei.utils.CommonUtils

import com.bumptech.glide.Glide

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_fine_goods.view.*

import org.greenrobot.eventbus.Subscribe

/**
 * loadData dereferences the lateinit mPresenter, so onFragmentInject must have run before
 * initViews loads data; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class DiscoverFragment : BaseFragment() , View.OnClickListener, FineGoodsMvpView {

    override val contentViewId = R.layout.fragment_fine_goods

    @Inject
    lateinit var mPresenter: FineGoodsPresenter

    override fun onFragmentInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        // Attaching this fragment as the view is how the presenter's results reach the init*
        // callbacks below.
        mPresenter.attachView(this)
    }

    lateinit var bannerAdapter: WebBannerAdapter

    /**
     * Each adapter is built over one of these exact list objects, so results must go in through
     * clear/addAll. Assigning a new list to one of these vars would leave its adapter showing the
     * old one.
     */
    var prjList = arrayListOf<PrjItemVo>()
    var prePrjList = arrayListOf<PrjItemVo>()
    var newPrjList = arrayListOf<PrjItemVo>()
    var hotPrjList = arrayListOf<PrjItemVo>()
    var newShopPrjList = arrayListOf<PrjItemVo>()
    lateinit var prjAdapter: PrjItemAdapter
    lateinit var prePrjAdapter: PrjItemAdapter
    lateinit var newPrjAdapter: PrjItemAdapter
    lateinit var hotPrjAdapter: PrjItemAdapter
    lateinit var newShopPrjAdapter: PrjItemAdapter
    var banners = arrayListOf<BannerVo>()
    lateinit var bannerItemAdapter: BannerItemAdapter
    /**
     * Holds the position-2 banners after the first two, which feed the three-column grid.
     */
    var bannerlist : MutableList<BannerVo> = arrayListOf()
    /**
     * 0 means a first load or refresh, so callbacks replace content. Higher values make callbacks
     * append. Load-more is switched off below, so here page goes past 0 only through the load-more
     * listener.
     */
    private var page = 0



    private lateinit var prjAdapterV2 : PrjTemplateAdapter
    private val prjListV2  = arrayListOf<ResultDataAllVoV2>()

    /**
     * Passed to PrjTemplateAdapter by value when it is built, so changing ad afterwards does not
     * reach the adapter.
     */
    var ad = 0

    override fun initViews() {
        requireView().apply {
            ll_default_city.setOnClickListener(this@DiscoverFragment)
            ll_search.setOnClickListener(this@DiscoverFragment)
            iv_msg.setOnClickListener(this@DiscoverFragment)
            iv_scann.setOnClickListener(this@DiscoverFragment)
            // Shows the stored city name at start. Later changes arrive through the bus event
            // handled in message.
            tv_address_name2.text = GenApp.preferencesHelper.getStringConfig("city_Name")
            setUpLoadingArea(refresh)
        }
        GenApp.bus.register(this)

        requireView().prj_recycler_view.apply {
            layoutManager = LinearLayoutManager(this@DiscoverFragment.context)
            // The lambda receives the tapped position and reads the id from the same list the
            // adapter shows. A null id is sent as 0.
            prjAdapter = PrjItemAdapter(prjList) {
                val bundle = Bundle()

                bundle.putInt("id", prjList[it].id ?: 0)
                // context is cast to Activity when the tap happens, so the cast fails if the
                // fragment has no host context by then.
                CommonUtil.startActivity(this@DiscoverFragment.context as Activity,requireView().prj_recycler_view,ProjectDetailsActivity::class.java,bundle)
            }
            adapter = prjAdapter
        }

        requireView().pre_prj_recycler_view.apply {
            layoutManager = LinearLayoutManager(this@DiscoverFragment.context)
            prePrjAdapter = PrjItemAdapter(prePrjList) {
                val bundle = Bundle()

                bundle.putInt("id", prePrjList[it].id ?: 0)
                CommonUtil.startActivity(this@DiscoverFragment.context as Activity,requireView().pre_prj_recycler_view,ProjectDetailsActivity::class.java,bundle)
            }
            adapter = prePrjAdapter
        }

        requireView().new_prj_recycler_view.apply {
            layoutManager = LinearLayoutManager(this@DiscoverFragment.context)
            newPrjAdapter = PrjItemAdapter(newPrjList) {
                val bundle = Bundle()

                bundle.putInt("id", newPrjList[it].id ?: 0)
                CommonUtil.startActivity(this@DiscoverFragment.context as Activity,requireView().new_prj_recycler_view,ProjectDetailsActivity::class.java,bundle)
            }
            adapter = newPrjAdapter
        }

        requireView().hot_prj_recycler_view.apply {
            layoutManager = LinearLayoutManager(this@DiscoverFragment.context)
            hotPrjAdapter = PrjItemAdapter(hotPrjList) {
                val bundle = Bundle()

                bundle.putInt("id", hotPrjList[it].id ?: 0)
                CommonUtil.startActivity(this@DiscoverFragment.context as Activity,requireView().hot_prj_recycler_view,ProjectDetailsActivity::class.java,bundle)
            }
            adapter = hotPrjAdapter
        }

        requireView().new_shop_prj_recycler_view.apply {
            layoutManager = LinearLayoutManager(this@DiscoverFragment.context)
            newShopPrjAdapter = PrjItemAdapter(newShopPrjList) {
                val bundle = Bundle()

                bundle.putInt("id", newShopPrjList[it].id ?: 0)
                CommonUtil.startActivity(this@DiscoverFragment.context as Activity,requireView().new_shop_prj_recycler_view,ProjectDetailsActivity::class.java,bundle)
            }
            adapter = newShopPrjAdapter
        }

        // Built before loadData so the first initPrjListV2 callback has an adapter to notify.
        prjAdapterV2 = PrjTemplateAdapter(requireActivity(),prjListV2,ad)
        requireView().prj_recycler_view_template.apply {
            // A span count of 1 makes this a single vertical column.
            layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            adapter = prjAdapterV2
        }

        page = 0
       loadData()

        // With load-more disabled, the append paths in the callbacks are reached only if something
        // sets page above 0.
        requireView().refresh.setEnableLoadMore(false)

        // Resetting page to 0 makes the callbacks replace content instead of appending it.
        // finishRefresh is called right after loadData returns, not from the result callbacks.
        requireView().refresh.setOnRefreshListener {
            page = 0

            Log.d("pushToken=====3",JPushInterface.getRegistrationID(requireContext()))
            loadData()
            it.finishRefresh()
        }

        // Raises page before requesting, so page 0 is followed by page 1. Both banner requests are
        // sent again for every page as well.
        requireView().refresh.setOnLoadMoreListener {
            page += 1
            loadData()
            it.finishLoadMore()
        }

    }

    /**
     * Sends the two banner requests and the paged template-list request. Only the last one takes
     * page.
     */
    fun loadData(){
        mPresenter.getHomeTypeBanner(32,1)//首页Banner

        mPresenter.getHomeTypeBanner(32,2)//首页bannerV2

        mPresenter.getHomePrjListV2(1, 32, null, page, null, null, null)
    }



    /**
     * On page 0 the list is cleared first, so null or empty data leaves it empty and shows the
     * empty text. On other pages data is appended. For example, 20 shown items plus a page of 10
     * gives 30.
     */
    override fun initPrjListV2(prj: ResultDataPrjVoV2) {
        if (page != 0) {
           if (!prj.data.isNullOrEmpty()  ){
               prjListV2.addAll(prj.data!!)
           }
        } else {
            prjListV2.clear()
            if (!prj.data.isNullOrEmpty()  ){
                prjListV2.addAll(prj.data!!)
            }
        }
        prjAdapterV2.notifyDataSetChanged()

        // tv_empty is also set by initPrjList, so the callback that runs last decides whether it
        // shows.
        if (prjListV2.isEmpty()) {
            requireView().tv_empty.visibility = View.VISIBLE
        } else {
            requireView().tv_empty.visibility = View.GONE
        }
    }

    /**
     * Position 1 fills the carousel. Position 2 fills the two large images plus a grid of the
     * remaining banners.
     */
    override fun initBannerInfo(items: List<BannerVo> ,position:Int) {
        when(position){
            1->{
                // Returning here hides the carousel but keeps the banners list and adapter from
                // the previous call.
                if (items.isEmpty()){
                    requireView().banner.visibility = View.GONE
                    return
                }else{
                    requireView().banner.visibility = View.VISIBLE
                }

                //初始化banner视图
                initBannerView(items)
            }

            2->{
                // The grid is hidden first and shown again only when there are items.
                requireView().recycler_banner.visibility = View.GONE
                if (items.isNotEmpty()) {
                    requireView().ll_banner_type.visibility = View.VISIBLE
                    requireView().iv_left_img.visibility = View.VISIBLE
                    requireView().iv_right_img.visibility = View.VISIBLE
                    requireView().recycler_banner.visibility = View.VISIBLE
                    Glide.with(context!!)
                        .load(items[0].img)
                        .into(requireView().iv_left_img)

                    requireView().iv_left_img.setOnClickListener {
                        goToBannerDetails(items[0])
                    }

                    // getOrNull keeps a single-banner response from throwing. The right image is
                    // hidden when the second item is missing or has an empty img.
                    if (items.getOrNull(1)?.img.isNullOrEmpty()) {
                        requireView().iv_right_img.visibility = View.GONE
                    } else {
                        Glide.with(context!!)
                            .load(items[1].img)
                            .into(requireView().iv_right_img)

                        requireView().iv_right_img.setOnClickListener {
                            goToBannerDetails(items[1])
                        }
                    }

                    // The grid gets every banner after the first two. For example, 5 items give a
                    // grid of items 3 to 5. The second item is left out of the grid even when its
                    // image was hidden above.
                    bannerlist.clear()
                    bannerlist.addAll(items)

                   bannerlist.remove(items[0])
                    items.getOrNull(1)?.let { bannerlist.remove(it) }

                    // A new layout manager and adapter replace the previous ones each time
                    // position-2 data arrives.
                    requireView().recycler_banner.layoutManager =
                        GridLayoutManager(context,3)
                    // The listener indexes into the list handed back by the adapter, not into
                    // bannerlist directly.
                    bannerItemAdapter =
                        BannerItemAdapter(bannerlist) { i, list, itemView ->
                            goToBannerDetails(list[i])
                        }
                    requireView().recycler_banner.adapter = bannerItemAdapter

                }else{
                    // When there are no items the whole row is hidden, and the grid stays hidden
                    // from the step above.
                    requireView().ll_banner_type.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Copies the items into banners and rebuilds the adapter each call. Click positions from the
     * carousel are looked up in banners.
     */
    private fun initBannerView(items: List<BannerVo>) {
        banners.clear()
        banners.addAll(items)
        bannerAdapter = WebBannerAdapter(context, banners)
        requireView().banner.adapter = bannerAdapter
        requireView().banner.setShowIndicator(true)

        // dp2px turns the 10dp gap into pixels for this device.
        requireView().banner.setItemSpace(dp2px(context!!, 10f))

        bannerAdapter.setOnBannerItemClickListener {
            goToBannerDetails(banners[it])
        }
    }

    /**
     * targetType 0 opens a project, 1 opens a web page and 2 opens a banner list. Null or any
     * other value does nothing.
     */
    fun goToBannerDetails(data: BannerVo){
        when(data.targetType){

            //打开项目
            0 -> {
                // A missing or zero target id means there is no project to open, so the tap is
                // ignored.
                if (data.targetId == 0 || data.targetId == null){
                    return
                }

                val bundle = Bundle()
                bundle.putInt("id", data.targetId ?: 0)
                // The banner carousel view is passed even when the tap came from a grid item or a
                // large image.
                CommonUtil.startActivity(context as Activity,requireView().banner,ProjectDetailsActivity::class.java,bundle)
            }

            //打开网页
            1 -> {
                val bundle = Bundle()
                // A null targetUrl is stored as a null string extra.
                bundle.putString("uri", data.targetUrl)
                CommonUtil.startActivity(context as Activity,requireView().banner,WebViewActivity::class.java,bundle)
            }

            //打开列表
            2 -> {
                val bundle = Bundle()
                // This branch runs only when targetType is 2, so 2 is the value sent.
                bundle.putInt("targetType", data.targetType ?: 0)
                bundle.putInt("typeKid", data.typeKid ?: 0)
                bundle.putString("cityCn", data.cityCn ?: "")
                CommonUtil.startActivity(context as Activity,requireView().recycler_banner,BannerListActivity::class.java,bundle)
            }
        }
    }

    /**
     * On page 0 this replaces the four section lists and clears the main list. On later pages new
     * items are only appended to the main list.
     */
    override fun initPrjList(prePrj  : List<PrjItemVo>,
                             newPrj  : List<PrjItemVo>,
                             hotPrj  : List<PrjItemVo>,
                             newShopPrj  : List<PrjItemVo>,
                                     prj: List<PrjItemVo>) {

        if (page == 0) {
            // The empty text shows only when all five lists are empty.
            if (prePrj.isEmpty() && newPrj.isEmpty() && hotPrj.isEmpty() &&
                newShopPrj.isEmpty() && prj.isEmpty()){
                requireView().tv_empty.visibility = View.VISIBLE
            }else{
                requireView().tv_empty.visibility = View.GONE
            }

            ///即将预售
            if (prePrj.isEmpty()) {
                requireView().ll_pre_prj.visibility = View.GONE
            } else {
                requireView().ll_pre_prj.visibility = View.VISIBLE
                // A section with no data is hidden, but its list keeps its earlier contents.
                prePrjList.clear()
                prePrjList.addAll(prePrj)
                prePrjAdapter.notifyDataSetChanged()
            }

            ///新品推荐
            if (newPrj.isEmpty()) {
                requireView().ll_new_prj.visibility = View.GONE
            } else {
                requireView().ll_new_prj.visibility = View.VISIBLE
                newPrjList.clear()
                newPrjList.addAll(newPrj)
                newPrjAdapter.notifyDataSetChanged()
            }


            ///热门推荐
            if (hotPrj.isEmpty()) {
                requireView().ll_hot_prj.visibility = View.GONE
            } else {
                requireView().ll_hot_prj.visibility = View.VISIBLE
                hotPrjList.clear()
                hotPrjList.addAll(hotPrj)
                hotPrjAdapter.notifyDataSetChanged()
            }


            ///新店推荐
            if (newShopPrj.isEmpty()) {
                requireView().ll_new_shop_prj.visibility = View.GONE
            } else {
                requireView().ll_new_shop_prj.visibility = View.VISIBLE
                newShopPrjList.clear()
                newShopPrjList.addAll(newShopPrj)
                newShopPrjAdapter.notifyDataSetChanged()
            }

            // The visibility of the all-projects section changes only on page 0.
            if (prj.isEmpty()) {
                requireView().ll_all_prj.visibility = View.GONE
            } else {
                requireView().ll_all_prj.visibility = View.VISIBLE
            }

            // Clearing here and adding below replaces the list on page 0. On later pages the new
            // items are appended, so 10 items plus 10 gives 20.
            prjList.clear()
        }

        prjList.addAll(prj)
        prjAdapter.notifyDataSetChanged()

    }

    /**
     * Only the "city_name" message is handled. It updates the label and the global GenApp.cityCn.
     */
    @Subscribe
    fun message(event: MessageStringEvent) {
        when(event.msg){
            "city_name"->{
                requireView().tv_address_name2.text = event.it
                GenApp.cityCn = event.it
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initViews, so bus events stop reaching this instance once
        // it is destroyed.
        GenApp.bus.unregister(this)
    }

    /**
     * The view is matched by identity against the fragment's views. A null view throws at v!!.
     */
    override fun onClick(v: View?) {
        when(v!!){
            requireView().ll_search->{
                CommonUtil.startActivity(context as Activity,v,SearchActivity::class.java)
            }

            requireView().iv_msg->{
                // When CommonUtils.toLogin returns false, the message screen is not opened.
                if (!CommonUtils.toLogin(context as Activity)) return
                CommonUtil.startActivity(context as Activity,v,MessageActivity::class.java)
            }

            requireView().ll_default_city->{
                CitiesActivity.intentAction(requireActivity(),v)
            }

            requireView().iv_scann->{
                QrCodeActivity.intentAction(requireActivity(), v)
            }
        }
    }

}
