/*
 * Runs a home-feed fragment that shows a banner carousel, a two-image banner strip with a grid of
 * further banners, several project lists and a template-based project list. The presenter is
 * injected in onFragmentInject and reports back through initBannerInfo, initPrjList and
 * initPrjListV2. initViews wires the header clicks, registers with the event bus, builds every
 * list adapter over this fragment's own list fields and then calls loadData. Callbacks refill
 * those lists in place and notify the adapters, and the page field decides whether a callback
 * replaces the data or appends to it. The adapters must exist before any callback arrives, because
 * the callbacks reach them through lateinit fields.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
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
import cn.garberio.haobei.ui.widget.fixedbanner.FixedBannerLayout
import cn.garberio.haobei.ui.widget.fixedbanner.WebBannerAdapter
import cn.garberio.haobei.utils.CommonUtils
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view and as the single click listener for the four header views
 * registered in initViews.
 */
class FineGoodsFragment : BaseFragment(), FineGoodsMvpView, View.OnClickListener {

    /**
     * Filled by the Dagger component in onFragmentInject; loadData depends on it, so injection has
     * to come first.
     */
    @Inject
    lateinit var mPresenter: FineGoodsPresenter

    /**
     * These are lateinit. The five project adapters are created in initViews, bannerAdapter in
     * initBannerView and bannerItemAdapter in initBannerInfo; touching one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerAdapter: WebBannerAdapter
    lateinit var bannerItemAdapter: BannerItemAdapter
    lateinit var prjAdapter: PrjItemAdapter
    lateinit var prePrjAdapter: PrjItemAdapter
    lateinit var newPrjAdapter: PrjItemAdapter
    lateinit var hotPrjAdapter: PrjItemAdapter
    lateinit var newShopPrjAdapter: PrjItemAdapter

    /**
     * 0 means the first page: callbacks then clear before adding. initViews and pull-to-refresh
     * set it to 0, and the load-more listener increments it.
     */
    private var page = 0
    /**
     * Read only once, when prjAdapterV2 is built in initViews, so a later change does not reach
     * that adapter.
     */
    var ad = 0
    /**
     * Backs the banner grid and holds the banners left after the first two are taken for the left
     * and right images.
     */
    var bannerlist: MutableList<BannerVo> = mutableListOf()

    override val contentViewId: Int = R.layout.fragment_fine_goods

    /**
     * Each list is handed to its adapter in initViews and later changed in place, so the adapter
     * sees new data without being recreated.
     */
    var prjList: ArrayList<PrjItemVo> = arrayListOf();
    var prePrjList: ArrayList<PrjItemVo> = arrayListOf();
    var newPrjList: ArrayList<PrjItemVo> = arrayListOf();
    var hotPrjList: ArrayList<PrjItemVo> = arrayListOf();
    var newShopPrjList: ArrayList<PrjItemVo> = arrayListOf();
    var banners: ArrayList<BannerVo> = arrayListOf();
    private val prjListV2: ArrayList<ResultDataAllVoV2> = arrayListOf()

    private lateinit var prjAdapterV2: PrjTemplateAdapter
    /**
     * Builds the view component, injects mPresenter and attaches this fragment as the presenter's
     * view.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Position 1 feeds the carousel and position 2 feeds the two-image strip plus grid; any other
     * position is ignored.
     */
    override fun initBannerInfo(list: List<BannerVo>, position: Int) {
        when (position) {
            1 -> {
                if (list.isEmpty()) {
                    requireView().findViewById<FixedBannerLayout>(R.id.banner).visibility = View.GONE
                } else {
                    requireView().findViewById<FixedBannerLayout>(R.id.banner).visibility = View.VISIBLE
                    initBannerView(list)
                }
            }
            2 -> {
                // The grid starts hidden and is shown again only when banners remain after the
                // first two are taken out.
                requireView().findViewById<RecyclerView>(R.id.recycler_banner).visibility = View.GONE
                if (list.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.ll_banner_type).visibility = View.VISIBLE
                    requireView().findViewById<RoundedImageView>(R.id.iv_left_img).visibility = View.VISIBLE
                    requireView().findViewById<RoundedImageView>(R.id.iv_right_img).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycler_banner).visibility = View.VISIBLE

                    // first two banners fill the left and right images, the rest go into the grid
                    Glide.with(requireContext()).load(list.get(0).img).into(requireView().findViewById<RoundedImageView>(R.id.iv_left_img))
                    requireView().findViewById<RoundedImageView>(R.id.iv_left_img).setOnClickListener {
                        goToBannerDetails(list.get(0))
                    }
                    // The right image is hidden when there is only one banner or the second one
                    // has no image. For example, a list of one banner shows the left image only,
                    // and the grid is left empty.
                    if (list.size < 2 || list.get(1).img == null || list.get(1).img!!.isEmpty()) {
                        requireView().findViewById<RoundedImageView>(R.id.iv_right_img).visibility = View.GONE
                    } else {
                        Glide.with(requireContext()).load(list.get(1).img).into(requireView().findViewById<RoundedImageView>(R.id.iv_right_img))
                        requireView().findViewById<RoundedImageView>(R.id.iv_right_img).setOnClickListener {
                            goToBannerDetails(list.get(1))
                        }
                    }
                    // The grid list is rebuilt from scratch on every call. The first two entries
                    // are removed by equality, so 5 banners leave 3 for the grid, which is one
                    // full row of the 3-column grid.
                    bannerlist.clear()
                    bannerlist.addAll(list)
                    bannerlist.remove(list[0])
                    // The second banner is removed even when its image is missing and the right
                    // image is hidden, so it then appears nowhere.
                    if (list.size > 1) bannerlist.remove(list[1])
                    if (!bannerlist.isEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.recycler_banner).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.recycler_banner).visibility = View.GONE
                    }
                    requireView().findViewById<RecyclerView>(R.id.recycler_banner).layoutManager = GridLayoutManager(context, 3)
                    // The callback opens the banner at position p of the list the adapter passes
                    // back.
                    bannerItemAdapter = BannerItemAdapter(bannerlist) { p, d, item ->
                        goToBannerDetails(d[p])
                    }
                    requireView().findViewById<RecyclerView>(R.id.recycler_banner).adapter = bannerItemAdapter
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_banner_type).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Copies the input into banners so that the click index at 142 resolves against the same list
     * the adapter shows; a new adapter is set on every call.
     */
    private fun initBannerView(list: List<BannerVo>) {
        banners.clear()
        banners.addAll(list)
        bannerAdapter = WebBannerAdapter(context, banners)
        requireView().findViewById<FixedBannerLayout>(R.id.banner).setAdapter(bannerAdapter)
        requireView().findViewById<FixedBannerLayout>(R.id.banner).setShowIndicator(true)
        requireView().findViewById<FixedBannerLayout>(R.id.banner).setItemSpace(dp2px(requireContext(), 10f));

        // it is the clicked index in banners.
        bannerAdapter.setOnBannerItemClickListener {
            goToBannerDetails(banners[it])
        }
    }

    /**
     * Routes by targetType: 0 opens project details, 1 opens the web view with targetUrl, and 2
     * opens the banner list. Any other value, including null, does nothing.
     */
    fun goToBannerDetails(data: BannerVo) {
        when (data.targetType) {
            0 -> {
                var id = data.targetId
                // A missing id or an id of 0 is treated as having no target, so nothing opens.
                if (id == null || id == 0) return
                var mBundle = Bundle()
                mBundle.putInt("id", id!!)
                CommonUtil.startActivity(context as Activity,
                        requireView().findViewById<FixedBannerLayout>(R.id.banner), ProjectDetailsActivity::class.java, mBundle)
            }
            1 -> {
                var mBundle = Bundle()
                mBundle.putString("uri", data.targetUrl)
                CommonUtil.startActivity(context as Activity,
                        requireView().findViewById<FixedBannerLayout>(R.id.banner), WebViewActivity::class.java, mBundle)
            }
            2 -> {
                var bundle = Bundle()
                // Inside this branch targetType is 2, so the bundle always carries 2 here; typeKid
                // and cityCn fall back to 0 and "".
                bundle.putInt("targetType", data.targetType ?: 0)
                bundle.putInt("typeKid", data.typeKid ?: 0)
                bundle.putString("cityCn", data.cityCn ?: "")
                CommonUtil.startActivity(context as Activity,
                        requireView().findViewById<RecyclerView>(R.id.recycler_banner), BannerListActivity::class.java, bundle)
            }
        }
    }

    /**
     * On page 0 each section is shown or hidden by whether its list is empty. The empty text shows
     * only when all five lists are empty. On later pages only prj is appended, and the four other
     * sections are left untouched.
     */
    override fun initPrjList(prePrj: List<PrjItemVo>, newPrj: List<PrjItemVo>,
                             hotPrj: List<PrjItemVo>, newShopPrj: List<PrjItemVo>,
                             prj: List<PrjItemVo>) {

        if (page == 0) {
            if (prePrj.isEmpty() && newPrj.isEmpty() && hotPrj.isEmpty() && newShopPrj.isEmpty() && prj.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            }
            // When a section arrives empty it is only hidden; its backing list keeps the previous
            // items and is not cleared.
            if (prePrj.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_pre_prj).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_pre_prj).visibility = View.VISIBLE
                prePrjList.clear()
                prePrjList.addAll(prePrj)
                prePrjAdapter.notifyDataSetChanged()
            }
            if (newPrj.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_new_prj).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_new_prj).visibility = View.VISIBLE
                newPrjList.clear()
                newPrjList.addAll(newPrj)
                newPrjAdapter.notifyDataSetChanged()
            }
            if (hotPrj.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_hot_prj).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_hot_prj).visibility = View.VISIBLE
                hotPrjList.clear()
                hotPrjList.addAll(hotPrj)
                hotPrjAdapter.notifyDataSetChanged()
            }
            if (newShopPrj.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_new_shop_prj).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_new_shop_prj).visibility = View.VISIBLE
                newShopPrjList.clear()
                newShopPrjList.addAll(newShopPrj)
                newShopPrjAdapter.notifyDataSetChanged()
            }
            if (prj.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_all_prj).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_all_prj).visibility = View.VISIBLE
            }

            // prjList is cleared only on page 0, so later pages append at 223 instead of
            // replacing.
            prjList.clear()
        }
        prjList.addAll(prj)
        prjAdapter.notifyDataSetChanged()
    }

    /**
     * Page 0 starts from an empty list, and later pages accumulate. The empty text reflects the
     * whole accumulated list, not just this response.
     */
    override fun initPrjListV2(prj: ResultDataPrjVoV2) {
        if (page == 0) {
            prjListV2.clear()
        }

        // A null or empty data list adds nothing, but the adapter is still notified and the empty
        // check still runs. On a later page, earlier items therefore stay visible.
        if (prj.data != null && !prj.data.isNullOrEmpty()) {
            prjListV2.addAll(prj.data!!)
        }
        prjAdapterV2.notifyDataSetChanged()
        if (prjListV2.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        }
    }


    /**
     * The order is header clicks, city label, bus registration, loading area, then the adapters.
     * The first load runs last, so every adapter exists before a presenter callback can touch it.
     */
    override fun initViews() {

        requireView().findViewById<LinearLayout>(R.id.ll_default_city).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_search).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_msg).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_scann).setOnClickListener(this)
        // Shows the city name stored under "city_Name"; the message handler later replaces it when
        // a "city_name" event arrives.
        requireView().findViewById<TextView>(R.id.tv_address_name2).text = GenApp.preferencesHelper.getStringConfig("city_Name")
        // Lets message() receive bus events; onDestroy unregisters it.
        GenApp.bus.register(this)
        setUpLoadingArea(requireView().findViewById(R.id.refresh))

        requireView().findViewById<RecyclerView>(R.id.prj_recycler_view).layoutManager = LinearLayoutManager(context)
        // A null item id becomes 0 and still opens project details. The banner path at 150 returns
        // on 0 instead.
        prjAdapter = PrjItemAdapter(prjList) { position ->
            var mBundle = Bundle()
            mBundle.putInt("id", prjList[position].id ?: 0)
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RecyclerView>(R.id.prj_recycler_view),
                    ProjectDetailsActivity::class.java, mBundle)
        }
        requireView().findViewById<RecyclerView>(R.id.prj_recycler_view).adapter = prjAdapter

        requireView().findViewById<RecyclerView>(R.id.pre_prj_recycler_view).layoutManager = LinearLayoutManager(context)
        prePrjAdapter = PrjItemAdapter(prePrjList) { position ->
            var mBundle = Bundle()
            mBundle.putInt("id", prePrjList[position].id ?: 0)
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RecyclerView>(R.id.pre_prj_recycler_view),
                    ProjectDetailsActivity::class.java, mBundle)
        }
        requireView().findViewById<RecyclerView>(R.id.pre_prj_recycler_view).adapter = prePrjAdapter

        requireView().findViewById<RecyclerView>(R.id.new_prj_recycler_view).layoutManager = LinearLayoutManager(context)
        newPrjAdapter = PrjItemAdapter(newPrjList) { position ->
            var mBundle = Bundle()
            mBundle.putInt("id", newPrjList[position].id ?: 0)
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RecyclerView>(R.id.new_prj_recycler_view),
                    ProjectDetailsActivity::class.java, mBundle)
        }
        requireView().findViewById<RecyclerView>(R.id.new_prj_recycler_view).adapter = newPrjAdapter

        requireView().findViewById<RecyclerView>(R.id.hot_prj_recycler_view).layoutManager = LinearLayoutManager(context)
        hotPrjAdapter = PrjItemAdapter(hotPrjList) { position ->
            var mBundle = Bundle()
            mBundle.putInt("id", hotPrjList[position].id ?: 0)
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RecyclerView>(R.id.hot_prj_recycler_view),
                    ProjectDetailsActivity::class.java, mBundle)
        }
        requireView().findViewById<RecyclerView>(R.id.hot_prj_recycler_view).adapter = hotPrjAdapter

        requireView().findViewById<RecyclerView>(R.id.new_shop_prj_recycler_view).layoutManager = LinearLayoutManager(context)
        newShopPrjAdapter = PrjItemAdapter(newShopPrjList) { position ->
            var mBundle = Bundle()
            mBundle.putInt("id", newShopPrjList[position].id ?: 0)
            CommonUtil.startActivity(context as Activity, requireView().findViewById<RecyclerView>(R.id.new_shop_prj_recycler_view),
                    ProjectDetailsActivity::class.java, mBundle)
        }
        requireView().findViewById<RecyclerView>(R.id.new_shop_prj_recycler_view).adapter = newShopPrjAdapter
        // The template adapter gets ad as it is at this moment.
        prjAdapterV2 = PrjTemplateAdapter(requireActivity(), prjListV2,ad)
        requireView().findViewById<RecyclerView>(R.id.prj_recycler_view_template).layoutManager =
                StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.prj_recycler_view_template).adapter = prjAdapterV2

        // Resets paging so the first load replaces data rather than appending.
        page = 0
        loadData()
        // Load more is switched off, so swiping does not reach the load-more listener below unless
        // it is re-enabled.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 0
            loadData()
            // finishRefresh runs as soon as loadData returns, so it is not tied to the presenter's
            // callbacks.
            refreshLayout.finishRefresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++
            loadData()
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Requests banner positions 1 and 2 and the V2 project list for the current page; results come
     * back through initBannerInfo and initPrjListV2.
     */
    fun loadData(){
        mPresenter.getHomeTypeBanner(31, 1)
        mPresenter.getHomeTypeBanner(31, 2)
        mPresenter.getHomePrjListV2(1,31, null,page, null, null,null)
    }

    /**
     * Only the "city_name" message is handled: it updates the header label and GenApp.cityCn.
     * Other messages are ignored.
     */
    @Subscribe
    fun message(event: MessageStringEvent) {
        var msg = event.msg
        when (msg) {
            "city_name" -> {
                requireView().findViewById<TextView>(R.id.tv_address_name2).text = event.it
                GenApp.cityCn = event.it
            }
        }
    }

    /**
     * Balances the bus registration made in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }

    /**
     * Matches the clicked view against the header views looked up by id. A null view throws at
     * v!!.
     */
    override fun onClick(v: View?) {
        when (v!!) {
            requireView().findViewById<LinearLayout>(R.id.ll_search) -> {
                CommonUtil.startActivity(context as Activity, v, SearchActivity::class.java)
            }
            requireView().findViewById<ImageView>(R.id.iv_msg) -> {

                // When CommonUtils.toLogin returns false, the handler returns and the message
                // screen does not open.
                if (!CommonUtils.toLogin(context as Activity)) return

                CommonUtil.startActivity(context as Activity, v, MessageActivity::class.java)
            }
            requireView().findViewById<LinearLayout>(R.id.ll_default_city) -> {
                CitiesActivity.intentAction(requireActivity(), v)
            }
            requireView().findViewById<ImageView>(R.id.iv_scann) -> {//扫码
                QrCodeActivity.intentAction(requireActivity(), v)
            }

        }
    }
}
