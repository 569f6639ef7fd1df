/*
 * Shows the user's notice messages as a paged list, and tapping a row opens the screen for that
 * message. initViews asks the presenter for page 0. The refresh and load-more handlers reset page
 * or move it forward, then request again. Results come back through initMessageList, which also
 * stops whichever refresh animation is running. Every request passes 2 as the presenter's first
 * argument.
 */
package cn.garberio.haobei.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.MessageVo
import cn.garberio.haobei.ui.adapter.NoticeItemAdapter
import cn.garberio.haobei.ui.mvpview.NoticeMvpView
import cn.garberio.haobei.ui.presenter.NoticePresenter
import cn.garberio.haobei.ui.widget.decoration.ListItemNoFristDecoration
import cn.garberio.haobei.utils.NotificationJumpManager

import com.scwang.smartrefresh.layout.constant.RefreshState

import kotlinx.android.synthetic.main.fragment_comments.*

import javax.inject.Inject

class NoticeFragment : BaseFragment(), NoticeMvpView {


    override val contentViewId: Int = R.layout.fragment_comments


    @Inject
    lateinit var mPresenter: NoticePresenter
    /**
     * The adapter holds this same list, so it is cleared and filled in place.
     */
    private var list = ArrayList<MessageVo>()
    private var page = 0
    override fun initMessageList(it: List<MessageVo>) {
        // The indicator to stop is chosen from the current state. Any state other than Refreshing
        // is treated as a load-more.
        if (refresh.state==RefreshState.Refreshing) refresh.finishRefresh()else
            refresh.finishLoadMore()
        // Page 0 replaces the rows, while later pages are added after the existing ones.
        if (page == 0)
            list.clear()
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

    lateinit var adapter: NoticeItemAdapter

    override fun initViews() {
        setUpLoadingArea(refresh)
        recycler_view.layoutManager = LinearLayoutManager(context)
        // The divider is 1dp, converted to pixels for the screen density.
        recycler_view.addItemDecoration(ListItemNoFristDecoration(context!!.dp2px(1F)))
        adapter = NoticeItemAdapter(list){
            // The callback gets the tapped position and reads list at click time, so it sees the
            // latest rows.
            NotificationJumpManager.jumpMessage(context!!,list[it])
        }
        recycler_view.adapter=adapter
        mPresenter.getMessage(2, page)
        refresh.setOnRefreshListener {
            page = 0
            mPresenter.getMessage(2, page)
        }
        refresh.setOnLoadMoreListener {
            page += 1
            mPresenter.getMessage(2, page)
        }
    }

    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }


}
