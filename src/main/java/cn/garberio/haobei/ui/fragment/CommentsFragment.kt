/*
 * Shows a pull-to-refresh, paged list of messages fetched from the presenter with the fixed
 * argument 1. Dagger injects the presenter in onFragmentInject, which must run before initViews
 * because initViews calls the presenter and requests page 0. Refresh sets page back to 0 and
 * load-more increments it. Each reply arrives through initMessageList, which reads page to decide
 * whether to replace or extend the list it shares with the adapter.
 */
package cn.garberio.haobei.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.extention.dp2px
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.MessageVo
import cn.garberio.haobei.ui.adapter.NoticeCommentItemAdapter
import cn.garberio.haobei.ui.mvpview.CommentsMvpView
import cn.garberio.haobei.ui.presenter.CommentsPresenter
import cn.garberio.haobei.ui.widget.decoration.ListItemNoFristDecoration
import cn.garberio.haobei.utils.NotificationJumpManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import javax.inject.Inject

class CommentsFragment : BaseFragment(), CommentsMvpView {

    @Inject
    lateinit var mPresenter: CommentsPresenter
    override val contentViewId: Int = R.layout.fragment_comments

    /**
     * Zero-based page index: 0 is the first page, and each load-more asks for the next one.
     */
    private var page: Int = 0
    lateinit var adapter: NoticeCommentItemAdapter
    /**
     * The adapter holds this same list instance, so it is only changed in place and then the
     * adapter is notified.
     */
    private var list: ArrayList<MessageVo> = ArrayList()
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent)
                .build().inject(this)
        mPresenter.attachView(this)
    }

    override fun initViews() {
        val refresh = requireView().findViewById<SmartRefreshLayout>(R.id.refresh)
        setUpLoadingArea(refresh)

        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(ListItemNoFristDecoration(dp2px(context!!, 1f)))
        // The click callback gets an adapter position and looks it up in the shared list, so
        // positions line up with the list's current order.
        adapter = NoticeCommentItemAdapter(list) {
            NotificationJumpManager.jumpMessage(context!!, list[it])
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        mPresenter.getMessage(1, page)

        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            page =0
            mPresenter.getMessage(1, page)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            page+=1
            mPresenter.getMessage(1, page)
        }
    }

    override fun initMessageList(it: List<MessageVo>) {
        // Any state other than Refreshing is treated as a pending load-more, so that indicator is
        // the one finished.
        if(requireView().findViewById<SmartRefreshLayout>(R.id.refresh).state == RefreshState.Refreshing){
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
        }
        // Page 0 means a first load or a refresh, so the old rows are replaced; for example, after
        // two load-mores (page 2) the new items are appended instead.
        if(page == 0){
            list.clear()
        }
        list.addAll(it)
        adapter.notifyDataSetChanged()
    }

}
