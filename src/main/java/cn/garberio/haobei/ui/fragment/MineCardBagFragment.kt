/*
 * Shows the user's benefit items, grouped by string key, in a pull-to-refresh list.
 * onFragmentInject injects the presenter and attaches this view. initViews then builds the list
 * over map and requests data. The presenter's success callback refills map and notifies the
 * adapter.
 */
package cn.garberio.haobei.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.UserBenefitItem
import cn.garberio.haobei.ui.adapter.MineCardBagItemAdapter
import cn.garberio.haobei.ui.mvpview.MineCardBagMvpView
import cn.garberio.haobei.ui.presenter.MineCardBagPresenter
import cn.garberio.haobei.ui.widget.decoration.ListItemDecoration
import kotlinx.android.synthetic.main.fragment_mine_card_bag.*
import javax.inject.Inject

class MineCardBagFragment : BaseFragment(),MineCardBagMvpView {
    @Inject
    lateinit var mPresenter: MineCardBagPresenter
    override val contentViewId= R.layout.fragment_mine_card_bag
    /**
     * Changed only by the success callback, which clears and refills it.
     */
    var map = HashMap<String,List<UserBenefitItem>>()
    override fun getUserBenefitReturnSuccess(it: HashMap<String, List<UserBenefitItem>>) {
        // An empty result shows the empty text and hides the list; any entries reverse this.
        if (it.isEmpty()){
            tv_empty.visibility=View.VISIBLE
            refresh.visibility=View.GONE
        }else{
            tv_empty.visibility=View.GONE
            refresh.visibility=View.VISIBLE
        }
        // Clearing first drops keys absent from the new result.
        map.clear()
        map.putAll(it)
        // Requires initViews to have set the lateinit adapter.
        adapter.notifyDataSetChanged()
    }
    lateinit var adapter: MineCardBagItemAdapter
    override fun initViews() {
        setUpLoadingArea(refresh)
        recyclerview.layoutManager= LinearLayoutManager(context)
        // Spacing is 10 dp converted to pixels; context!! needs the fragment attached.
        recyclerview.addItemDecoration(ListItemDecoration(dp2px(context!!,10f)))
        adapter= MineCardBagItemAdapter(map){

        }
        recyclerview.adapter=adapter
        mPresenter.getUserBenefitReturnCard()
        refresh.setEnableLoadMore(false)
        refresh.setOnRefreshListener {
            mPresenter.getUserBenefitReturnCard()
            // The indicator stops as soon as the request is issued, not when data arrives.
            it.finishRefresh()
        }
    }

    override fun onFragmentInject() {
        // Injection must run before attachView and before initViews uses mPresenter.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

}
