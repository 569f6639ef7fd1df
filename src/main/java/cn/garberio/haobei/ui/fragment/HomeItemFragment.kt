/*
 * Shows one home-screen tab of projects and banners for the category passed in through newInstance
 * arguments. loadData asks the presenter for a page of projects and for banner slots 1 to 3. The
 * presenter answers through the HomeItemMvpView callbacks, which fill lists that the adapters hold
 * by reference and then toggle section visibility. The page field is shared state: 0 replaces the
 * shown data, any other value appends to it. onFragmentInject must attach the presenter before any
 * loadData call.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BannerVo
import cn.garberio.haobei.pojo.CheckCityVo
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.ResultDataAllVoV2
import cn.garberio.haobei.pojo.ResultDataPrjVoV2
import cn.garberio.haobei.ui.activity.BannerListActivity
import cn.garberio.haobei.ui.activity.ProjectDetailsActivity
import cn.garberio.haobei.ui.activity.WebViewActivity
import cn.garberio.haobei.ui.adapter.BannerItemAdapter
import cn.garberio.haobei.ui.adapter.PrjItemAdapter
import cn.garberio.haobei.ui.adapter.PrjTemplateAdapter
import cn.garberio.haobei.ui.mvpview.HomeItemMvpView
import cn.garberio.haobei.ui.presenter.HomeItemPresenter
import cn.garberio.haobei.ui.widget.fixedbanner.WebBannerAdapter
import cn.garberio.haobei.utils.ShowDialogIntegration
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_home_item.*
import javax.inject.Inject

class HomeItemFragment : BaseFragment(), HomeItemMvpView {

    /**
     * Read only once, when initViews builds the template adapter; an Int is passed by value, so
     * changing this afterwards does not reach that adapter.
     */
    var ad: Int =0

    companion object{
        /**
         * Stores both values as arguments; initViews reads them back with fallbacks of 0 and an
         * empty string.
         */
        fun newInstance(typeId: Int,typeName:String): HomeItemFragment{
            val fragment = HomeItemFragment()
            val bundle = Bundle()
            bundle.putInt("typeId",typeId)
            bundle.putString("typeName",typeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: HomeItemPresenter

    /**
     * Backs the slot-2 banner grid: the slot-2 banners minus the first two, which are shown as
     * header images.
     */
    var bannerlist = mutableListOf<BannerVo>()
    /**
     * Each adapter keeps a reference to its list, so these lists are cleared and refilled in
     * place; assigning a new list to these vars would leave the adapter showing the old one.
     */
    var prjList = arrayListOf<PrjItemVo>()
    var prePrjList = arrayListOf<PrjItemVo>()
    var newPrjList = arrayListOf<PrjItemVo>()
    var hotPrjList = arrayListOf<PrjItemVo>()
    var newShopPrjList = arrayListOf<PrjItemVo>()

    lateinit var bannerItemAdapter: BannerItemAdapter

    lateinit var prjAdapter: PrjItemAdapter

    lateinit var prePrjAdapter: PrjItemAdapter
    lateinit var newPrjAdapter: PrjItemAdapter
    lateinit var hotPrjAdapter: PrjItemAdapter
    lateinit var newShopPrjAdapter: PrjItemAdapter

    /**
     * Accumulates the v2 result pages shown by prjAdapterV2.
     */
    private val prjListV2= arrayListOf<ResultDataAllVoV2>()   // v2项目列表

    private lateinit var prjAdapterV2: PrjTemplateAdapter


    var typeName: String = ""

    /**
     * Zero-based page index; the refresh listener resets it to 0 and the load-more listener
     * increments it before loadData.
     */
    private var page:Int = 0

     /**
      * On page 0 the list is cleared before the new data is added; on later pages data is only
      * appended. Null or empty data adds nothing in either case.
      */
     override fun initPrjListV2(prj: ResultDataPrjVoV2) {
         if(page!=0){
             if ( prj.data!= null &&  prj.data!!.isNotEmpty()){
                 prjListV2.addAll(prj.data!!)
             }
         }else{
             prjListV2.clear()
             if ( prj.data!= null &&  prj.data!!.isNotEmpty()){
                 prjListV2.addAll(prj.data!!)
             }
         }
         prjAdapterV2.notifyDataSetChanged()
         // A city-service check is sent after every page arrives, using the stored city name or an
         // empty string.
         mPresenter.checkCity(GenApp.preferencesHelper.getStringConfig("city_Name")?:"")   // 检查城市服务

         // Judged on the whole accumulated list, so an empty later page leaves the empty label
         // hidden as long as earlier pages had items.
         if (prjListV2.isEmpty())
             tv_empty.visibility = View.VISIBLE
         else
             tv_empty.visibility = View.GONE
     }

    override fun checkCity(it: CheckCityVo) {
        // Only an explicit false shows the city dialog; true and null both do nothing.
        if (it.data == false){
            ShowDialogIntegration.showCityDialog(requireActivity())
            return
        }

    }
    
    /**
     * Slot 1 feeds the carousel; slot 2 feeds two header images and a three-column grid. Any other
     * slot, such as the 3 that loadData also requests, is ignored here.
     */
    override fun initBannerInfo(it: List<BannerVo> ,position:Int) {

        when(position){
            1->{
                if (it.isEmpty()) {
                    banner.visibility = View.GONE
                    return}
                banner.visibility = View.VISIBLE
                initBannerView(it)
            } 2 ->{
            // Both views are hidden first, so an empty slot-2 result leaves them hidden and only
            // ll_banner_type also needs hiding.
            rl_head_img.visibility = View.GONE
            recycler_banner.visibility = View.GONE
            if (it.isNotEmpty()){
                ll_banner_type.visibility = View.VISIBLE
                iv_left_img.visibility = View.VISIBLE
                rl_head_img.visibility = View.VISIBLE
                iv_right_img.visibility = View.VISIBLE
                recycler_banner.visibility = View.VISIBLE
                if (it[0].img.isNullOrEmpty()){
                    rl_head_img.visibility = View.GONE
                }else{
                    rl_head_img.visibility = View.VISIBLE
                    Glide.with(context!!).load(it[0].img).into(iv_left_img)
                    iv_left_img.setOnClickListener { _ ->
                        goToBannerDetails(it[0])
                    }
                }
                // The size check comes first, so a one-item list never reads index 1.
                if (it.size < 2 || it[1].img.isNullOrEmpty()){
                    iv_right_img.visibility = View.GONE
                }else{
                    rl_head_img.visibility = View.VISIBLE
                    Glide.with(context!!).load(it[1].img).into(iv_right_img)
                    iv_right_img.setOnClickListener { _ ->
                        goToBannerDetails(it[1])
                    }
                }

                // Example: with 5 slot-2 banners, the first two go to the header images and the
                // other 3 fill one row of the grid.
                bannerlist.clear()
                bannerlist.addAll(it)
                bannerlist.remove(it[0])
                if (it.size > 1) bannerlist.remove(it[1])

                recycler_banner.layoutManager = GridLayoutManager(context,3)
                // The click callback indexes into the list that the adapter hands back, not into
                // the header images.
                bannerItemAdapter = BannerItemAdapter(bannerlist){ position: Int, bannerList, view ->
                    goToBannerDetails(bannerList[position])
                }
                recycler_banner.adapter = bannerItemAdapter
            }else{
                ll_banner_type.visibility = View.GONE
            }

        }}
    }

     /**
      * On page 0 every section is reset: an empty section is hidden, and a non-empty one has its
      * list replaced and redrawn. Later pages skip all of that and only append prj to prjList.
      */
     override fun initPrjList(prePrj:List<PrjItemVo>, newPrj:List<PrjItemVo>, hotPrj:List<PrjItemVo>, newShopPrj:List<PrjItemVo>,prj:List<PrjItemVo>) {
         if (page==0){
             // The empty label is shown only when all five lists are empty.
             if (prePrj.isEmpty() &&newPrj.isEmpty()&&hotPrj.isEmpty()&&newShopPrj.isEmpty()&&prj.isEmpty())
                 tv_empty.visibility = View.VISIBLE
             else
                 tv_empty.visibility = View.GONE

             if (prePrj.isEmpty()){
                 ll_pre_prj.visibility = View.GONE
             }else{
                 ll_pre_prj.visibility = View.VISIBLE
                 prePrjList.clear()
                 prePrjList.addAll(prePrj)
                 prePrjAdapter.notifyDataSetChanged()
             }
             if (newPrj.isEmpty()){
                 ll_new_prj.visibility = View.GONE
             }else{
                 ll_new_prj.visibility = View.VISIBLE
                 newPrjList.clear()
                 newPrjList.addAll(newPrj)
                 newPrjAdapter.notifyDataSetChanged()
             }
             if (hotPrj.isEmpty()){
                 ll_hot_prj.visibility = View.GONE
             }else{
                 ll_hot_prj.visibility = View.VISIBLE
                 hotPrjList.clear()
                 hotPrjList.addAll(hotPrj)
                 hotPrjAdapter.notifyDataSetChanged()
             }
             if (newShopPrj.isEmpty()){
                 ll_new_shop_prj.visibility = View.GONE
             }else{
                 ll_new_shop_prj.visibility = View.VISIBLE
                 newShopPrjList.clear()
                 newShopPrjList.addAll(newShopPrj)
                 newShopPrjAdapter.notifyDataSetChanged()
             }
             if (prj.isEmpty()){
                 ll_all_prj.visibility = View.GONE
             }else{
                 ll_all_prj.visibility = View.VISIBLE

             }
             prjList.clear()
         }
         prjList.addAll(prj)
         prjAdapter.notifyDataSetChanged()
    }



    override val contentViewId: Int = R.layout.fragment_home_item

    /**
     * Builds the five list sections and the template list, reads the tab arguments, and starts the
     * first load. Each item click looks up the project id by position, using 0 when the id is
     * null, and opens the detail screen.
     */
    override fun initViews() {

        setUpLoadingArea(refresh)

        prj_recycler_view.layoutManager = LinearLayoutManager(context)
        prjAdapter = PrjItemAdapter(prjList) {
            val bundle = Bundle()
            bundle.putInt("id", prjList[it].id ?: 0)
            CommonUtil.startActivity(context as Activity, prj_recycler_view, ProjectDetailsActivity::class.java, bundle)
        }
        prj_recycler_view.adapter = prjAdapter

        pre_prj_recycler_view.layoutManager = LinearLayoutManager(context)
        prePrjAdapter = PrjItemAdapter(prePrjList) {
            val bundle = Bundle()
            bundle.putInt("id", prePrjList[it].id ?: 0)
            CommonUtil.startActivity(context as Activity, pre_prj_recycler_view, ProjectDetailsActivity::class.java, bundle)
        }
        pre_prj_recycler_view.adapter = prePrjAdapter

        new_prj_recycler_view.layoutManager = LinearLayoutManager(context)
        newPrjAdapter = PrjItemAdapter(newPrjList) {
            val bundle = Bundle()
            bundle.putInt("id", newPrjList[it].id ?: 0)
            CommonUtil.startActivity(context as Activity, new_prj_recycler_view, ProjectDetailsActivity::class.java, bundle)
        }
        new_prj_recycler_view.adapter = newPrjAdapter
        hot_prj_recycler_view.layoutManager = LinearLayoutManager(context)
        hotPrjAdapter = PrjItemAdapter(hotPrjList) {
            val bundle = Bundle()
            bundle.putInt("id", hotPrjList[it].id ?: 0)
            CommonUtil.startActivity(context as Activity, hot_prj_recycler_view, ProjectDetailsActivity::class.java, bundle)
        }
        hot_prj_recycler_view.adapter = hotPrjAdapter
        new_shop_prj_recycler_view.layoutManager = LinearLayoutManager(context)
        newShopPrjAdapter = PrjItemAdapter(newShopPrjList) {
            val bundle = Bundle()
            bundle.putInt("id", newShopPrjList[it].id ?: 0)
            CommonUtil.startActivity(context as Activity, new_shop_prj_recycler_view, ProjectDetailsActivity::class.java, bundle)
        }
        new_shop_prj_recycler_view.adapter = newShopPrjAdapter


        // activity!! throws if the fragment is not attached when views are set up.
        prjAdapterV2 = PrjTemplateAdapter(activity!!,prjListV2, ad )
        // A staggered grid with one span lays items out as a single vertical column.
        prj_recycler_view_template.layoutManager = StaggeredGridLayoutManager(1,GridLayoutManager.VERTICAL)
        prj_recycler_view_template.adapter = prjAdapterV2

        // The arguments must be read before loadData, which branches on typeName and sends typeId.
        typeId = arguments?.getInt("typeId")?:0
        typeName  = arguments?.getString("typeName")?:""
        page = 0
        loadData()

        // Load-more is turned off here, so the listener below does not fire unless it is switched
        // back on.
        refresh.setEnableLoadMore(false)
        refresh.setOnRefreshListener {
            page = 0
            loadData()
            // finishRefresh is called right after the requests are sent, so the spinner stops
            // before any results arrive.
            it.finishRefresh()
        }

        refresh.setOnLoadMoreListener {

            // Incrementing first makes loadData request the next page, and the callbacks then
            // append because page is no longer 0.
            page++
            loadData()

            it.finishLoadMore()
        }
    }

    private var typeId: Int = 0
    var recommendState : Int? = null
    var newState : Int? = null

    /**
     * The two fixed tab names set both states to 1 and force typeId to 0, which overwrites the
     * value read from the arguments. Every other tab clears both states. A project request and
     * three banner requests, for slots 1 to 3, are then sent with the stored city name.
     */
    fun loadData(){

        when (typeName) {
            "最新" -> {
                recommendState = 1
                newState = 1
                typeId = 0
            }
            "推荐" -> {
                recommendState = 1
                newState = 1
                typeId = 0
            }
            else -> {
                recommendState = null
                newState = null
            }
        }

        if (typeName=="最新"||typeName=="推荐"){
            if (typeName=="最新"){
                // For the first fixed tab, the 1 goes in the last argument of the project request
                // and in the fourth argument of each banner request.
                mPresenter.getHomePrjListV2(1, typeId, "", page, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", null, 1)
                mPresenter.getHomeTypeBanner(null, 1, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", newState, null)
                mPresenter.getHomeTypeBanner(null, 2, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", newState, null)
                mPresenter.getHomeTypeBanner(null, 3, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", newState, null)
            }
            else{
                // For the second fixed tab, the 1 moves to the second-to-last argument of the
                // project request and the last argument of each banner request.
                mPresenter.getHomePrjListV2(1, typeId, "", page, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", 1, null)
                mPresenter.getHomeTypeBanner(null, 1, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", null, 1)
                mPresenter.getHomeTypeBanner(null, 2, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", null, 1)
                mPresenter.getHomeTypeBanner(null, 3, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", null, 1)
            }
        }else{
            // Other tabs pass their own typeId with null states; the banner calls here use the
            // four-argument form.
            mPresenter.getHomePrjListV2(1, typeId, "", page, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", recommendState, newState)
            mPresenter.getHomeTypeBanner(typeId, 1, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", newState)
            mPresenter.getHomeTypeBanner(typeId, 2, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", newState)
            mPresenter.getHomeTypeBanner(typeId, 3, GenApp.preferencesHelper.getStringConfig("city_Name")?:"", newState)
        }
    }

    /**
     * The component must inject mPresenter before attachView, and the view must be attached before
     * loadData calls the presenter.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    var banners = arrayListOf<BannerVo>()
    lateinit var bannerAdapter: WebBannerAdapter

    /**
     * Copies the data into banners so that the item index given to the click listener maps to the
     * same entry. A new adapter is built on every call.
     */
    fun initBannerView(it: List<BannerVo>) {
        banners.clear()
        banners.addAll(it)
        bannerAdapter = WebBannerAdapter(context,banners)
        banner.setAdapter(bannerAdapter)
        banner.setShowIndicator(true)
        // The space between banner items is 10dp converted to pixels.
        banner.setItemSpace(context!!.dp2px(10f))
        bannerAdapter.setOnBannerItemClickListener {
            goToBannerDetails(banners[it])
        }
    }

    fun goToBannerDetails(data: BannerVo){
        // Type 0 opens project details but returns early when the id is null or 0. Type 1 opens
        // the web view with targetUrl. Type 2 opens the banner list with the kind and city. Any
        // other type does nothing.
        when(data.targetType){
            0 -> {
                if (data.targetId==0||data.targetId == null)
                    return
                val bundle = Bundle()
                bundle.putInt("id",data.targetId?:0)
                CommonUtil.startActivity(context as Activity,banner,ProjectDetailsActivity::class.java,bundle)
            }
            1 -> {
                val bundle = Bundle()
                bundle.putString("uri", data.targetUrl)
                CommonUtil.startActivity(context as Activity, banner, WebViewActivity::class.java, bundle)
            }
            2 -> {
                val bundle = Bundle()
                bundle.putInt("targetType", data.targetType?:0)
                bundle.putInt("typeKid", data.typeKid?:0)
                bundle.putString("cityCn",data.cityCn?:"")
                CommonUtil.startActivity(context as Activity, recycler_banner, BannerListActivity::class.java, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the current page value whenever GenApp.ad is 0; page is not reset here.
        if (GenApp.ad == 0)
            loadData()
    }
}
