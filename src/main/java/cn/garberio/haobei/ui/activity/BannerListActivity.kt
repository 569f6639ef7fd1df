/*
 * Shows a one-column list of projects for a banner, loaded through BannerListPresenter. initViews
 * reads targetType, typeKid and cityCn from the launching intent and starts the request. It uses
 * mPresenter, so onActivityInject must already have injected it and attached this view. The
 * presenter answers through initBannerPrjListV2, which switches between the empty message and the
 * list and installs a new PrjTemplate2Adapter.
 */
package cn.garberio.haobei.ui.activity

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.ResultDataAllVoV2
import cn.garberio.haobei.pojo.ResultDataPrjVoV2
import cn.garberio.haobei.ui.adapter.PrjTemplate2Adapter
import cn.garberio.haobei.ui.mvpview.BannerListMvpView
import cn.garberio.haobei.ui.presenter.BannerListPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.banner_list.*

class BannerListActivity : BaseActivity(), BannerListMvpView {
    // These hold the request parameters taken from the intent extras in initViews.
    var targetType = 0
    var typeKid = 0
    var list = arrayListOf<ResultDataAllVoV2>()

    private lateinit var adapter: PrjTemplate2Adapter
    @Inject lateinit var mPresenter: BannerListPresenter

    var cityCn = ""
    override val contentViewId: Int = R.layout.banner_list

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }


        // A missing extras bundle gives 0 for both integer parameters.
        targetType =  intent.extras?.getInt("targetType") ?:0
        typeKid =  intent.extras?.getInt("typeKid") ?:0
        // Calling toString() on a null String gives "null", so a missing cityCn reaches the
        // presenter as the text "null", not as "".
        cityCn =  intent.extras?.getString("cityCn").toString()

        mPresenter.getBannerPrjListV2(0,targetType,typeKid,cityCn)

        // The list has one span and vertical orientation, since 1 is
        // StaggeredGridLayoutManager.VERTICAL.
        recycler_data.layoutManager = StaggeredGridLayoutManager(1, 1)

    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {

    }

    // On null or empty data, the adapter is still replaced with one over an empty list, so no rows
    // from an earlier load stay attached.
    override fun initBannerPrjListV2(prj: ResultDataPrjVoV2) {
        if (prj.data.isNullOrEmpty()){
            tv_no_data.visibility = View.VISIBLE
            recycler_data.visibility = View.GONE
        }else{
            tv_no_data.visibility = View.GONE
            recycler_data.visibility = View.VISIBLE
        }

        adapter = PrjTemplate2Adapter(this,(prj.data ?: arrayListOf<ResultDataAllVoV2>()) as ArrayList<ResultDataAllVoV2>,0)
        recycler_data.adapter = adapter

    }


}
