/*
 * Shows a pull-to-refresh, paged list of LuckDrawVo items and opens a details screen when one is
 * tapped. initViews sets up the list and its handlers, then requests page 0 from
 * LuckyDrawOngoingPresenter. The presenter answers through initList, where the page field decides
 * whether results replace or extend the shared list. mPresenter is lateinit and used in initViews,
 * so onFragmentInject has to run first.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.LuckDrawVo
import cn.garberio.haobei.ui.activity.LuckyDrawDetailsActivity
import cn.garberio.haobei.ui.activity.MineDrawCodeActivity
import cn.garberio.haobei.ui.adapter.LuckyDrawOngoingItemAdapter
import cn.garberio.haobei.ui.mvpview.LuckyDrawOngoingMvpView
import cn.garberio.haobei.ui.presenter.LuckyDrawOngoingPresenter
import cn.garberio.haobei.ui.widget.decoration.ListItemNoFristDecoration

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import javax.inject.Inject

class LuckyDrawOngoingFragment : BaseFragment(), LuckyDrawOngoingMvpView {

    override val contentViewId: Int = R.layout.fragment_lucky_draw_ongoing

    @Inject
    lateinit var mPresenter: LuckyDrawOngoingPresenter
    /**
     * The adapter holds this same instance, so it is only ever mutated in place.
     */
    var list = arrayListOf<LuckDrawVo>()
    lateinit var adapter: LuckyDrawOngoingItemAdapter
    private var orderId: Int? = null
    private var page: Int = 0;

    /**
     * Attaches the bundle only for a non-null orderId; otherwise arguments stay null and orderId
     * stays null in initViews.
     */
    fun newInstance(orderId: Int?): LuckyDrawOngoingFragment {
        var instance = LuckyDrawOngoingFragment()
        orderId?.let {
            val bundle = Bundle()
            bundle.putInt("orderId", it)
            instance.arguments = bundle
        }
        return instance
    }

    override fun initViews() {

        setUpLoadingArea(view!!.findViewById<SmartRefreshLayout>(R.id.refresh))

        if (arguments != null) {
            orderId = arguments!!.getInt("orderId")
        }

        // list
        view!!.findViewById<RecyclerView>(R.id.recyclerview).run {
            layoutManager = LinearLayoutManager(this@LuckyDrawOngoingFragment.context)
        }

        view!!.findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(ListItemNoFristDecoration(dp2px(context!!, 10f)))
        // The callback gets the adapter position; a null item id is sent as 0, and orderId is sent
        // only when present.
        adapter = LuckyDrawOngoingItemAdapter(list) {
            val bundle = Bundle()
            bundle.putInt("luckDrawId", list[it].id ?: 0)
            orderId?.let {
                bundle.putInt("orderId", it)
            }

            CommonUtil.startActivity(
                context as Activity,
                view!!.findViewById<RecyclerView>(R.id.recyclerview),
                LuckyDrawDetailsActivity::class.java,
                bundle
            )
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

        view!!.findViewById<LinearLayout>(R.id.ll_lucky_draw_num).setOnClickListener {
            MineDrawCodeActivity.intentAction(
                context as Activity,
                view!!.findViewById<LinearLayout>(R.id.ll_lucky_draw_num)
            )
        }
        // Passes 1 as the first argument, where LuckyDrawIssueFragment passes 2.
        mPresenter.getDrawList(1, page)

        // Resetting page to 0 makes initList clear the list first. finishRefresh runs right after
        // the request is sent, not when data arrives.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            page = 0
            mPresenter.getDrawList(1, page)
            it.finishRefresh()
        }
        // Bumping page makes initList append: ten items from page 0 plus ten from page 1 leave
        // twenty rows.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            page += 1
            mPresenter.getDrawList(1, page)
            it.finishLoadMore()
        }
    }

    /**
     * Reads page when the results arrive, so it uses whatever value the last request set.
     */
    override fun initList(it: List<LuckDrawVo>) {

        if (page == 0)
            list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    /**
     * Unlike an item click, this passes only luckDrawId and no orderId.
     */
    override fun getCodeSuccess(luckDrawId: Int) {
        val bundle = Bundle()
        bundle.putInt("luckDrawId", luckDrawId)
        CommonUtil.startActivity(
            context as Activity,
            view!!.findViewById<RecyclerView>(R.id.recyclerview),
            LuckyDrawDetailsActivity::class.java,
            bundle
        )
    }

    /**
     * Attaching the view lets presenter results reach initList and getCodeSuccess.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


}
