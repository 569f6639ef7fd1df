/*
 * Shows a paged list of fans with pull-to-refresh and load-more. The page counter picks the
 * request: refresh resets it to 0, and each load-more raises it by one. The presenter's reply
 * arrives in getFansList, which replaces the list for page 0 and appends to it otherwise. fansList
 * is the same instance the adapter shows, so changes there plus notifyDataSetChanged update the
 * screen. Injection in onActivityInject has to come before initViews, which calls the presenter at
 * once.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.FansListData
import cn.garberio.haobei.pojo.FansListVo
import cn.garberio.haobei.ui.adapter.FansDetailAdapter
import cn.garberio.haobei.ui.mvpview.FansDetailMvpView
import cn.garberio.haobei.ui.presenter.FansDetailPresenter

import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.activity_fans_detail.*

import javax.inject.Inject

class FansDetailActivity : BaseActivity(), FansDetailMvpView {
    var page=0
     var fansList= mutableListOf<FansListData>()
    lateinit var fansAdapter:FansDetailAdapter
    override fun getFansList(it: FansListVo) {
        // Page 0 is a fresh load, so old entries are cleared before the new ones are added.
        if(page==0){
            fansList.clear()
            // The refresh indicator is finished only if it is still in the refreshing state.
            if (refresh.state== RefreshState.Refreshing) refresh.finishRefresh()
        }else{
            if (refresh.state== RefreshState.Loading) refresh.finishLoadMore()
        }
        // Null or empty data adds nothing; for example, an empty page 3 leaves the list as it was
        // while page stays at 3.
        if (!it.data.isNullOrEmpty()){
            fansList.addAll(it.data!!)
        }
        fansAdapter.notifyDataSetChanged()
        // The empty-state view appears only when the merged list has no fans.
        no_fans.visibility=if (fansList.isEmpty()) View.VISIBLE else View.GONE
    }
    @Inject
    lateinit var mPresenter: FansDetailPresenter
    override val contentViewId = R.layout.activity_fans_detail
    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        ofLoadingArea(refresh)
        mPresenter.getFansList(page)
        rv_fans.layoutManager=StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL)
        // The adapter gets fansList by reference, not a copy.
        fansAdapter= FansDetailAdapter(fansList)
        rv_fans.adapter=fansAdapter
        refresh.setOnRefreshListener {
            // A pull-to-refresh starts paging again from the first page.
            page=0
           mPresenter.getFansList(page)
            it.finishRefresh()
        }
        refresh.setOnLoadMoreListener {
            // After the first load on page 0, the first load-more asks for page 1.
            page++
            mPresenter.getFansList(page)
            it.finishLoadMore()
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {
    }
    companion object {
        /**
         * Both paths start the screen with an empty bundle; a non-null view goes through
         * CommonUtil.startActivity.
         */
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            v?.let {
                CommonUtil.startActivity(activity, v, FansDetailActivity::class.java, bundle)
            } ?: let {
                val intent = Intent(activity, FansDetailActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
