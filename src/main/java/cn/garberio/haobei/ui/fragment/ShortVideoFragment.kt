/*
 * Shows a vertically paged list of videos and plays the visible one through a single player view
 * that moves from page to page. Callbacks from the paging layout manager drive playback:
 * `onPageInitComplete` starts the first visible item, `onPageSelected` attaches the player to the
 * new page, and `onPageRelease` stops it and brings back the cover. `mCurrentPosition` and
 * `mLastStopPosition` are shared between these callbacks to decide when a page must restart.
 * `initViews` has to run first, because it creates the layout manager, the player and the option
 * builder that the callbacks use.
 */
package cn.garberio.haobei.ui.fragment

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.VideoVo
import cn.garberio.haobei.ui.adapter.ShortVideoAdapter
import cn.garberio.haobei.ui.mvpview.ShortVideoMvpView
import cn.garberio.haobei.ui.presenter.ShortVideoPresenter
import cn.garberio.haobei.ui.widget.player.ListGSYVideoAlterPlayer
import cn.garberio.haobei.utils.PagerLayoutManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import javax.inject.Inject

class ShortVideoFragment : BaseFragment(), ShortVideoMvpView, PagerLayoutManager.OnPageChangedListener {


    override val contentViewId = R.layout.fragment_short_video

    /**
     * Sets the page listener before the adapter so paging callbacks are wired up when items are
     * laid out, then builds the shared player.
     */
    override fun initViews() {
        //初始化布局管理器
        mPagerLayoutManager = PagerLayoutManager(context)

        list.add(VideoVo("http://xp.qpic.cn/oscar_pic/0/1047_33356432363063372d633237642pict/480.jpg", "https://videos.example/prj/cksRXixEDE.mp4"))
        //设置滑动的监听
        mPagerLayoutManager.setOnPageChangedListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_video).layoutManager = mPagerLayoutManager
        //设置适配器
        requireView().findViewById<RecyclerView>(R.id.recycler_video).adapter = adapter
        initVideo()
    }


    /**
     * Creates the one player reused for every page; the builder holds the common options, and
     * `startPlay` only changes its URL per page.
     */
    private fun initVideo() {
        mVideoView = ListGSYVideoAlterPlayer(context)
        //全屏裁剪显示
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
        mGsySmallVideoHelperBuilder = GSYVideoOptionBuilder()
                .setLooping(isLoopPlay).setCacheWithPlay(true)
                .setIsTouchWiget(false).
                        setVideoAllCallBack(object : GSYSampleCallBack() {
                            override fun onPrepared(url: String?, vararg objects: Any?) {
                                super.onPrepared(url, *objects)

                                //准备完成后隐藏当前页的封面图
                                Handler().postDelayed(object : Runnable {
                                    override fun run() {
                                        val viewHolder = requireView().findViewById<RecyclerView>(R.id.recycler_video)
                                                .findViewHolderForLayoutPosition(mCurrentPosition) as ShortVideoAdapter.RecyclerViewHolder?
                                        viewHolder?.itemView?.findViewById<ImageView>(R.id.iv_thumb_item)?.visibility = View.INVISIBLE
                                    }
                                }, 100)
                            }

                            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                                super.onAutoComplete(url, *objects)

                                // With looping off and 3 items, finishing position 1 scrolls to 2
                                // (2 < 3), while finishing position 2 stays put (3 < 3 is false).
                                if (!isLoopPlay && mCurrentPosition + 1 < adapter.itemCount) {
                                    requireView().findViewById<RecyclerView>(R.id.recycler_video)
                                            .smoothScrollToPosition(mCurrentPosition + 1)
                                }

                            }
                        })
    }

    /**
     * Set to -1 after the first play and to a page's position when it is released, so
     * `onPageSelected` can tell a released page from one still playing.
     */
    private var mLastStopPosition = 0
    private val DEFAULT_PRELOAD_NUMBER = 5 //默认预加载视频个数
    val adapter: ShortVideoAdapter by lazy { ShortVideoAdapter(list) }

    @Inject
    lateinit var mPresenter: ShortVideoPresenter

    lateinit var mPagerLayoutManager: PagerLayoutManager

    lateinit var mVideoView: ListGSYVideoAlterPlayer
    private var isEnd = false
    private var mCurrentPosition = 0

    var isLoopPlay = false

    lateinit var mGsySmallVideoHelperBuilder: GSYVideoOptionBuilder

    override fun onFragmentInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    val list = ArrayList<VideoVo>()

    override fun onPageInitComplete() {
        //自动播放第一条
        val position = mPagerLayoutManager.findFirstVisibleItemPosition()
        // A result of -1 means no visible item, so the earlier `mCurrentPosition` is kept.
        if (position != -1) {
            mCurrentPosition = position
        }
        startPlay(mCurrentPosition)
        mLastStopPosition = -1
    }

    /**
     * 播放
     *
     * @param position
     */
    private fun startPlay(position: Int) {
        // Out-of-range positions, including any position on an empty list, do nothing.
        if (position < 0 || position >= list.size) {
            return
        }
        // If the page is not laid out yet the holder is null, and the player is only detached
        // without playing.
        var viewHolder = requireView().findViewById<RecyclerView>(R.id.recycler_video)
                .findViewHolderForLayoutPosition(position) as ShortVideoAdapter.RecyclerViewHolder?
        val parent = mVideoView.parent
        // A view can have only one parent, so the player must leave its old page before `addView`
        // below.
        if (parent is FrameLayout) {
            val viewGroup = parent as ViewGroup?
            viewGroup?.removeView(mVideoView)
        }

        if (viewHolder != null) {
            // Index 0 puts the player beneath the page's other children, so the cover stays on top
            // until `onPrepared` hides it.
            viewHolder.itemView.findViewById<FrameLayout>(R.id.fl_content_item).addView(mVideoView, 0)
            mGsySmallVideoHelperBuilder.setUrl(list[position].url)
            mGsySmallVideoHelperBuilder.build(mVideoView)
            mVideoView.startPlayLogic()
        }
    }

    /**
     * 列表释放
     *
     * @param position
     * @param isNext   否是滑动到下一个视频
     */
    override fun onPageRelease(position: Int, isNext: Boolean) {
        // Only releasing the playing page stops playback; recording it lets a later selection of
        // the same page start again.
        if (mCurrentPosition == position) {
            mLastStopPosition = position
            stopPlay()
            val viewHolder = requireView().findViewById<RecyclerView>(R.id.recycler_video).findViewHolderForLayoutPosition(mCurrentPosition) as ShortVideoAdapter.RecyclerViewHolder?
            viewHolder?.itemView?.findViewById<ImageView>(R.id.iv_thumb_item)?.visibility = View.VISIBLE
        }
    }

    private fun stopPlay() {
        // Playback is released before the view is detached from its page.
        mVideoView.release()
        val parent = mVideoView.parent
        if (parent is FrameLayout) {
            val viewGroup = parent as FrameLayout?
            viewGroup?.removeView(mVideoView)
        }
    }

    /**
     * 选中某一页
     *
     * @param isLast 是否是最后一个
     */
    override fun onPageSelected(position: Int, isLast: Boolean) {
        // Reselecting the playing page is ignored, unless that page was released first, in which
        // case it plays again.
        if (mCurrentPosition == position && mLastStopPosition != position) {
            return
        }
        // On the last item, when `isEnd` is set, tells the user there are no more videos.
        if (adapter.itemCount == position + 1 && isEnd) {
            Toast.makeText(context, "No more video.", Toast.LENGTH_SHORT).show()
        }
        startPlay(position)
        mCurrentPosition = position
    }

    /**
     * Hiding stops and detaches the player; showing again restarts at `mCurrentPosition`.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            stopPlay()
        } else {
            startPlay(mCurrentPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is created in `initVideo`, so lifecycle calls that come before it are
        // skipped.
        if (::mVideoView.isInitialized) {
            mVideoView.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::mVideoView.isInitialized) {
            mVideoView.onVideoResume()
        }
    }

    override fun onDestroyView() {
        if (::mVideoView.isInitialized) {
            // Frees the player before the view hierarchy is torn down.
            mVideoView.release()
        }
        super.onDestroyView()
    }
}
