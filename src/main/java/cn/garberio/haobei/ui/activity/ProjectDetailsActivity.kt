/*
 * Shows one project's detail page and lets the user follow it, share it, read its comments and
 * move to related pages. initViews sets up the bars, click routing, web view and today's weekday,
 * then asks the presenter for details using the intent's id. The presenter calls back
 * initProjectDetails, which fills every section, builds the banner, starts the countdown when the
 * end time is ahead, and one second later requests comments and recommendations. Those come back
 * through initProjectComments and recommendList. The tab handlers in onClick read state those
 * callbacks leave behind: des, unitType, ab, ac and projectId.
 */
package cn.garberio.haobei.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.CommentVo
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.ResultDataAllVoV2
import cn.garberio.haobei.pojo.ResultDataPrjVoV2
import cn.garberio.haobei.pojo.ScheduleListVo
import cn.garberio.haobei.ui.adapter.BenefitItemAdapter
import cn.garberio.haobei.ui.adapter.CommentItemAdapter
import cn.garberio.haobei.ui.adapter.OpenTimeAdapter
import cn.garberio.haobei.ui.adapter.PrjTemplateAdapter
import cn.garberio.haobei.ui.adapter.TagItemAdapter
import cn.garberio.haobei.ui.mvpview.ProjectDetailsMvpView
import cn.garberio.haobei.ui.presenter.ProjectDetailsPresenter
import cn.garberio.haobei.ui.widget.detailbanner.MyBannerAdapter
import cn.garberio.haobei.ui.widget.dialog.SharePosetersDialog
import cn.garberio.haobei.utils.AppBarStateChangeListener
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter
import cn.garberio.haobei.utils.ShowDialog
import cn.garberio.haobei.utils.ShowDialogIntegration
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.android.synthetic.main.activity_project_details.*
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject

class ProjectDetailsActivity : BaseActivity(), ProjectDetailsMvpView {

    /**
     * Injected in onActivityInject; every network request on this page goes through it, and its
     * answers come back through the ProjectDetailsMvpView overrides below.
     */
    @Inject
    lateinit var mPresenter: ProjectDetailsPresenter

    private var bannerAdapter: MyBannerAdapter? = null
    private var timeCount: TimeCount? = null
    private var isShow = false
    /**
     * Copied from the project's isShowTime; 1 means the project is live, and any other value,
     * including a missing one (stored as 0), selects the "coming soon" layout. initProjectComments
     * reads it to decide whether the full comment block may show.
     */
    private var isShowTime: Int = 0
    private var isShowDes = false

    /**
     * Id taken from the loaded project, used for follow, unfollow, recommendations and the benefit
     * pages; distinct from id, which comes from the intent and is used for details and comments.
     */
    private var projectId = 0        //项目id
    var allnum = 0
    /**
     * Set to 1 by recommendList once a non-empty list arrives; the details tab reads it to decide
     * whether to show the recommendation title.
     */
    var ab: Int = 0
    /**
     * Set to 1 by initProjectComments when comments exist and the project is live; the details tab
     * reads it to decide whether the comment block shows.
     */
    var ac: Int = 0
    var aq: Int = 0
    /**
     * Passed as the third argument each time recommendList builds a PrjTemplateAdapter.
     */
    var ad: Int = 1
    private var id: Int = 0

    /**
     * Copied from the project's end time in epoch milliseconds (0 when missing); startTimer counts
     * down from it.
     */
    var mEndTime: Long = 0        //截止时间
    /**
     * 0 means not followed and any other value means followed; showCollect and both follow buttons
     * branch on it.
     */
    private var isCollect: Int = 0        //是否收藏
    /**
     * Follower count kept locally: it starts from the project's collectNum and is adjusted by one
     * on each follow or unfollow callback, without reloading.
     */
    private var collectionNum: Int = 0        //是收藏数量
    /**
     * Today's weekday as 1 = Monday through 7 = Sunday, set by weeks(); it selects today's entry
     * from the schedule list.
     */
    var results: Int = 0        //今天是星期几
    var videoList = ArrayList<String>()
    var imageList:MutableList<String> = mutableListOf()
    /**
     * Holds the loaded project for the share poster dialog; it is an empty PrjItemVo until details
     * arrive.
     */
    var Prj = PrjItemVo()

    /**
     * Backing list for the recommendation adapter; recommendList clears and refills it on every
     * response.
     */
    private val prjListV2 = arrayListOf<ResultDataAllVoV2>()
    private lateinit var prjAdapterV2: PrjTemplateAdapter

    override val contentViewId: Int = R.layout.activity_project_details

    override fun initStatusBar() {
        super.initStatusBar()
    }

    override fun initViews() {
        // Lays the toolbar under the status bar and sets a white navigation bar; the app bar
        // listener below later switches the status bar font colour.
        val bar = ImmersionBar.with(this)
        bar.titleBar(toolbar)
        bar.fitsSystemWindows(true)
        bar.navigationBarColor(R.color.white)
        bar.init()
        ofLoadingArea(rl_content)
        toolbar.setNavigationIcon(R.mipmap.icon_black_white)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // All of these route to onClick. tv_img, tv_video and iv_share get their own listeners
        // later from initBanner and initProjectDetails, which replace these.
        ll_consulting.setOnClickListener(this)
        rl_details.setOnClickListener(this)
        rl_family.setOnClickListener(this)
        rl_evaluate.setOnClickListener(this)
        rl_recommend.setOnClickListener(this)
        tv_img.setOnClickListener(this)
        tv_video.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        rl_all_time.setOnClickListener(this)
        tv_comment_all.setOnClickListener(this)

        // EXPANDED shows the white-style back and share icons with light status bar text; every
        // other state, collapsed or part-way, switches to the dark icons and dark status bar text.
        appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State) {

                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    toolbar.setNavigationIcon(R.mipmap.icon_black_white)
                    iv_share.setImageResource(R.mipmap.icon_share_new2)
                    ImmersionBar.with(this@ProjectDetailsActivity).statusBarDarkFont(false).init()
                } else {
                    toolbar.setNavigationIcon(R.mipmap.icon_black_back)
                    iv_share.setImageResource(R.mipmap.icon_share_new)
                    ImmersionBar.with(this@ProjectDetailsActivity).statusBarDarkFont(true).init()
                }

            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout?) {

            }
        })
        // Must run before details arrive, because initProjectDetails uses results to pick today's
        // opening hours.
        weeks()
        initWeb()
        // The adapter is built over the tags list while it is still empty; initProjectDetails
        // refills that same list in place and calls tag_flow.onChanged() instead of building a new
        // adapter.
        tag_flow.adapter = TagItemAdapter(this, tags)
        // Missing extra falls back to 0, and the request is still sent with it.
        id = intent.getIntExtra("id", 0)
        mPresenter.getPrjDetails(id)
        tv_focuson.setOnClickListener(this)
    }

    //轮播控件
    private fun initBanner(data: PrjItemVo?) {
        // The banner order matters: the video, if present, always sits at position 0 and images
        // follow, so the page listener below treats position 0 as the video.
        val banners = ArrayList<MyBannerAdapter.BannerListBean>()
        var isHasVideo = false
        if (!data?.mainVideoUrl.isNullOrEmpty()) {
            isHasVideo = true
            val bannerBean = MyBannerAdapter.BannerListBean()
            bannerBean.isVedio = true
            bannerBean.url = data?.mainVideoUrl
            banners.add(bannerBean)
        }
        // Image URLs arrive as one comma-separated string, and each piece becomes one banner page
        // in order.
        data?.mainImageUrl?.let {
            it.split(",")
                    .forEach { s ->
                        val bannerBean = MyBannerAdapter.BannerListBean()
                        bannerBean.isVedio = false
                        bannerBean.url = s
                        banners.add(bannerBean)
                    }
        }

        bannerAdapter = MyBannerAdapter(this@ProjectDetailsActivity, banners)
        // Ties the banner to this activity's lifecycle; auto-loop is off so the user controls
        // paging.
        mv_banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setStartPosition(0)
                .setAdapter(bannerAdapter, false)
                .isAutoLoop(false)

        // With a video the counter stays hidden until an image page is selected; without one the
        // video/image switch buttons are hidden and the counter starts at the first image.
        if (isHasVideo) {
            tv_num_pos.visibility = View.GONE
        } else {
            tv_img.visibility = View.GONE
            tv_video.visibility = View.GONE
            tv_num_pos.text = "1/${banners.count { !it.isVedio }}"
        }

        mv_banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Leaving position 0 stops the video, and returning to it starts playback again; the
            // two switch buttons swap their blue and white backgrounds to mark which kind of page
            // is showing.
            override fun onPageSelected(position: Int) {
                LogUtils.e("TGA${position}")
                if (isHasVideo) {
                    if (position != 0) {
                        bannerAdapter?.setVideoStop()
                    } else {
                        bannerAdapter?.startPlayLogic()
                    }

                    if (position == 0) {
                        tv_video.background = resources.getDrawable(R.drawable.bg_blue_1ff_border_dp11)
                        tv_img.background = resources.getDrawable(R.drawable.bg_white_1ff_border_dp11)
                        tv_img.setTextColor(this@ProjectDetailsActivity.ofColor(R.color.black_33))
                        tv_video.setTextColor(this@ProjectDetailsActivity.ofColor(R.color.white))
                        tv_num_pos.visibility = View.GONE
                    } else {
                        tv_img.background = resources.getDrawable(R.drawable.bg_blue_1ff_border_dp11)
                        tv_video.background = resources.getDrawable(R.drawable.bg_white_1ff_border_dp11)
                        tv_img.setTextColor(this@ProjectDetailsActivity.ofColor(R.color.white))
                        tv_video.setTextColor(this@ProjectDetailsActivity.ofColor(R.color.black_33))
                        tv_num_pos.visibility = View.VISIBLE
                        // Position needs no +1 here because the video takes position 0: with a
                        // video and 3 images, position 2 shows "2/3".
                        tv_num_pos.text = "${position}/${banners.count { !it.isVedio }}"
                    }
                } else {
                    // Without a video the first image is position 0, so 3 images at position 0
                    // show "1/3".
                    tv_num_pos.text = "${position + 1}/${banners.count { !it.isVedio }}"
                }
            }
        })
        // Jumps back to the video page, which is always at position 0 when the buttons are
        // visible.
        tv_video.setOnClickListener {
            mv_banner.currentItem = 0
        }
        // Moves to the first image only when the video is showing; on an image page the click does
        // nothing.
        tv_img.setOnClickListener {
            if (mv_banner.currentItem == 0)
                mv_banner.currentItem = 1
        }
    }

    /**
     * Updates the icon, then lowers the local count by one and rewrites the "coming soon" line;
     * the server count is not refetched.
     */
    override fun unCollectSuccess(status: Int) {
        isCollect = status
        showCollect()
        collectionNum--
        tv_outlineTime.text = "上线时间待公布·$collectionNum" + "人关注"
    }

    /**
     * Raises the local count by one after a follow. Only a type of 1 shows the success dialog;
     * tv_focuson sends 1 and iv_collect sends 0.
     */
    override fun collectSuccess(status: Int, type: Int) {
        isCollect = status
        showCollect()
        collectionNum++
        tv_outlineTime.text = "上线时间待公布·$collectionNum" + "人关注"
        if (type == 1) {
            ShowDialog.focusSuccessDialog(this)
        }
    }

    /**
     * Reloads comments, so a newly sent comment shows up in the list.
     */
    override fun sendSuccess() {
        mPresenter.getPrjComment(id)
    }

    /**
     * Shows the share poster dialog as soon as any listed storage permission is already granted,
     * returning at once; otherwise it requests whichever permissions it found missing. Below API
     * 23 it does nothing, so no dialog appears.
     */
    fun RequestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            //定义需要申请的权限
            val permissions = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            //记录尚未申请到的权限
            val dialogPermissions = ArrayList<String>()
            //遍历申请权限
            for (p in permissions) {
                if (checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                    val dialog = SharePosetersDialog(this, Prj)
                    dialog.show()
                    return
                } else {
                    dialogPermissions.add(p)
                }
            }
            //有未申请的权限
            if (dialogPermissions.isNotEmpty()) {
                // The request code 555 is matched in onRequestPermissionsResult.
                requestPermissions(dialogPermissions.toTypedArray(), 555)
            }
        }
    }

    /**
     * Only the first result is checked; if that permission was granted, the poster dialog opens
     * with the current project.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            555 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val dialog = SharePosetersDialog(this, Prj)
                    dialog.show()
                }
            }
        }
    }

    /**
     * Pauses banner video playback while the page is in the background; onResume picks it up
     * again.
     */
    override fun onPause() {
        super.onPause()
        bannerAdapter?.setVideoPause()
    }

    override fun onResume() {
        super.onResume()
        bannerAdapter?.setVideoResume()
    }

    /**
     * An empty list hides both the evaluation tab and the comment block and returns before
     * anything else runs.
     */
    override fun initProjectComments(comments: List<CommentVo>) {
        if (comments.isNullOrEmpty()) {
            rl_evaluate.visibility = View.GONE
            ll_all_comment.visibility = View.GONE
            return
        }
        // isShowTime is already set at this point, because the comment request is only sent from a
        // delayed post after initProjectDetails has run. A project that is not live keeps the
        // block hidden.
        if (isShowTime == 0) {
            ll_all_comment.visibility = View.GONE
        } else {
            ac = 1
            ll_all_comment.visibility = View.VISIBLE
        }
        // At most the first two comments are previewed, while the heading shows the total: 5
        // comments give "用户评价（5）" and two rows.
        val comments2 = mutableListOf<CommentVo>()
        comments2.clear()
        comments2.add(comments[0])
        if (comments.size > 1) {
            comments2.add(comments[1])
        }
        tv_comment_num.text = "用户评价（" + comments.size + "）"
        comment_recycler.layoutManager = LinearLayoutManager(this)
        comment_recycler.adapter = CommentItemAdapter(ArrayList(comments2))
    }

    /**
     * Fills the whole page from one project. A null item leaves the page as it was, and the
     * comment and recommendation requests are not sent in that case.
     */
    override fun initProjectDetails(item: PrjItemVo?) {
        // Captured before the let block so the creator button can pass the owner's user id later;
        // no id is put in the bundle when it is null.
        val ownerId = item?.userId
        item?.let { hot ->
            projectId = hot.id ?: 0
            Prj = hot
            des = hot.des.toString()

            // Loads the project's HTML description straight into the web view with an empty base
            // URL; des keeps a copy so the details tab can reload it.
            web.loadDataWithBaseURL("", hot.des, "text/html", "utf-8", "")

            // Comments use the intent's id and recommendations use the project's own id; both are
            // sent one second after the details have been bound.
            Handler().postDelayed({
                mPresenter.getPrjComment(id)
                mPresenter.recommendList(projectId)
            }, 1000)

            videoList.clear()
            imageList.clear()

            initBanner(item)

            // dayslist2 backs openAdapter, so refilling it in place keeps the full-week dialog in
            // step with this project.
            dayslist2.clear()
            dayslist2.addAll(hot.scheduleList?: arrayListOf())

            //判断显示哪个营业时间
            val lists = ArrayList<ScheduleListVo>()
            // Keeps only entries whose day matches today; entries with a null day or another day
            // are left out of lists.
            hot.scheduleList?.forEach { item ->
                if (item.day == null || item.day != results) {
                    lists.remove(item)
                } else {
                    lists.add(item)
                }
            }


            // Reads the first entry for today. With no entry for today, the times fall back to 0
            // and the project shows as closed.
            val open = DateFormatter.getHourMinuteTime(lists.firstOrNull()?.open?:0)
            val close = DateFormatter.getHourMinuteTime(lists.firstOrNull()?.close?:0)

            // Maps results 1 to 7 onto the weekday labels; any other value yields an empty label.
            val str = when (results) {
                1 -> "周一"
                2 -> "周二"
                3 -> "周三"
                4 -> "周四"
                5 -> "周五"
                6 -> "周六"
                7 -> "周日"
                else -> ""
            }
            // Status 1 on today's first entry means open and reveals the full-week row; anything
            // else, including no entry, shows the not-open label and hides that row.
            if (lists.firstOrNull()?.status?:0 == 1) {
                tv_time.text = "$str $open - $close"
                tv_xiuxi.text = "营业中"
                rl_all_time.visibility = View.VISIBLE
            } else {
                rl_all_time.visibility = View.GONE
                tv_xiuxi.text = "未营业"
                tv_time.text = "$str $open - $close"
            }

            if (hot.address.isNullOrEmpty()) {
                rl_address.visibility = View.GONE
            } else {
                rl_address.visibility = View.VISIBLE
                tv_address_name.text = hot.address
            }

            tv_prj_title.text = hot.name

            if (hot.vrTitle.isNullOrEmpty()) {
                rl_vr.visibility = View.GONE
            } else {
                rl_vr.visibility = View.VISIBLE
                tv_vr.text = hot.vrTitle
                // The VR button opens WebViewActivity with the project's vrUrl under the "uri"
                // key.
                findViewById<Button>(R.id.btn_vr).setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("uri", hot.vrUrl)
                    }
                    CommonUtil.startActivity(this@ProjectDetailsActivity, it, WebViewActivity::class.java, bundle)
                }
            }

            // Tags are split on both the ASCII comma and the full-width comma, and empty pieces
            // are skipped: "a,,b，c" gives a, b and c.
            tags.clear()
            hot.tag?.split(",", "，")?.forEach loop@{
                if (it.isNotEmpty()) {
                    tags.add(it)
                }
            }

            tag_flow.onChanged()

            // The creator row shows only when isShowCreate is non-zero and userId is not 0; the
            // avatar is cropped to a circle with a default placeholder.
            if (hot.isShowCreate == 0) {
                ll_show_user.visibility = View.GONE
            } else {
                if (hot.userId == 0)
                    ll_show_user.visibility = View.GONE
                else {
                    ll_show_user.visibility = View.VISIBLE

                    val options = RequestOptions().circleCrop().apply {
                        placeholder(R.mipmap.icon_default_avatar)
                    }
                    Glide.with(this)
                            .load(hot.userAvatar)
                            .apply(options)
                            .into(iv_author)

                    tv_author.text = hot.userName
                }
            }
            // Opens the initiator's page; the listener is bound even when the creator row is
            // hidden.
            tv_all.setOnClickListener {
                val bundle = Bundle().apply {
                    ownerId?.let { putInt("userId", it) }
                }
                CommonUtil.startActivity(this, tv_all, InitiatorInfoActivity::class.java, bundle)
            }

            if (hot.description.isNullOrEmpty()) {
                tv_name_title.visibility = View.GONE
            } else {
                tv_name_title.visibility = View.VISIBLE
                tv_name_title.text = hot.description
            }
            tv_join_num.text = "${hot.joinNum ?: 0}" + "人"

            mEndTime = hot.endTime ?: 0

            // Remaining milliseconds until the end time; it is null when there is no end time, and
            // then neither the progress text nor the countdown is set here.
            val postFormate = (hot.endTime?.minus(System.currentTimeMillis()))
            if (postFormate != null) {
                if (postFormate <= 0) {
                    tv_time_name.text = "拼团进度"
                    // After the end time, progress is balance / target. With balance 30 and target
                    // 120 the text shows "25%" and the bar shows 25. The bar is capped at 100 but
                    // the text is not, so 150 of 100 shows "150%".
                    if ((hot.target ?: 0.0) > 0) {
                        val pro = if ((hot.balance
                                        ?: 0.0) > (hot.target ?: 0.0)) 1.0 else ((hot.balance
                                        ?: 0.0) / (hot.target ?: 0.0))
                        tv_days.text = "${BigDecimal((((hot.balance ?: 0.0) / (hot.target
                                ?: 0.0)) * 100.00).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%"
                        // Below one tenth the bar is held at 10 while the text keeps the true
                        // value: 5 of 100 shows "5%" with a bar of 10.
                        if (pro < 0.100) {
                            progress_bar.progress = (0.1 * 100).toInt()
                        } else {
                            progress_bar.progress = (pro * 100.00).toInt()
                        }
                    } else {
                        // With a zero or missing target the bar is full and the text reads the
                        // completed label.
                        progress_bar.progress = (1.00 * 100).toInt()
                        tv_days.text = "已完成"
                    }
                } else {
                    tv_time_name.text = "剩余时间"
                    startTimer()
                }
            }

            // The progress block repeats the ratio rules above: a bar capped at 100 with a floor
            // of 10, a text rounded half-up, and full with "100%" when the target is not positive.
            if (hot.isShowProgress == 0) {
                ll_show_progress.visibility = View.GONE
            } else {
                ll_show_progress.visibility = View.VISIBLE

                // Balance and target are truncated to whole numbers for the count text, and a
                // missing value prints as "null".
                tv_num.text = "已拼" + hot.balance?.toInt() + "/" + hot.target?.toInt() + "份"
                val pro = if ((hot.target ?: 0.00) > 0) (if ((hot.balance
                                ?: 0.0) > (hot.target ?: 0.0)) 1.0 else ((hot.balance
                                ?: 0.0) / (hot.target ?: 0.0))) else 1.0
                if ((hot.target ?: 0.00) > 0) {
                    tv_progress.text = "${BigDecimal(((hot.balance
                            ?: 0.0) / (hot.target ?: 0.0)).times(100).toString()).setScale(0, BigDecimal.ROUND_HALF_UP)}%"
                    Log.d("tv_progress===", BigDecimal((hot.balance
                            ?: 0.0).div((hot.target ?: 0.0)).times(100).toString()).toString())
                    if (pro < 0.100) {
                        progress_bar.progress = (0.1 * 100).toInt()
                    } else {
                        progress_bar.progress = (pro * 100.00).toInt()
                    }
                } else {
                    tv_progress.text = "100%"
                    progress_bar.progress = (pro * 100).toInt()
                }
                // 目标为0时比值不是有限数，无法转为BigDecimal
                if ((hot.target ?: 0.00) > 0) {
                    Log.d("tv_progress1===", BigDecimal((hot.balance
                            ?: 0.0).div((hot.target ?: 0.0)).times(100).toString()).toString())
                }
                // Runs after layout so the widths are measured, then shifts the percentage label
                // to follow the bar. A negative scrollX moves the content right. With a width of
                // 600, a label of 60 and pro 0.5, 540 < 300 is false, so scrollX = -((300 - 60) /
                // 2) = -120. With pro 0.95, 540 < 570, so scrollX = -300.
                fl_progress.post {
                    if (fl_progress.width - tv_progress.width < (fl_progress.width * pro)) {
                        fl_progress.scrollX = -(fl_progress.width / 2)
                    } else if (pro < 0.100)
                        fl_progress.scrollX = -((fl_progress.width * 0.1 - tv_progress.width) / 2).toInt()
                    else {
                        fl_progress.scrollX = -((fl_progress.width * pro - tv_progress.width) / 2).toInt()
                    }
                }
            }

            // Kept for the household-type tab, which loads this text into the same web view; the
            // tab is hidden when the value is empty.
            unitType = hot.dwellingSize.toString()

            if (hot.dwellingSize.isNullOrEmpty()) {
                findViewById<RelativeLayout>(R.id.rl_family).visibility = View.GONE
            }

            // Tapping any benefit row opens the benefit list for this project's id.
            benefit_recycler.layoutManager = LinearLayoutManager(this)
            benefit_recycler.adapter = BenefitItemAdapter(ArrayList(hot.benefit
                    ?: arrayListOf()), hot) { _, _ ->
                val bundle = Bundle().apply {
                    putInt("projectId", hot.id ?: 0)
                }
                startActivity(this, benefit_recycler, ProjectReturnListActivity::class.java, bundle)
            }

            if (hot.benefit.isNullOrEmpty()) {
                ll_project_benefit.visibility = View.GONE
            } else {
                ll_project_benefit.visibility = View.VISIBLE
            }


            // Sets the follow icon and text from the server flag before the follow buttons can be
            // pressed.
            isCollect = hot.isCollect ?: 0
            showCollect()

            mainImageUrl = hot.mainImageUrl.toString()
            description = hot.description.toString()

            // Replaces the activity-level share click so the permission check and poster dialog
            // always use the project stored in Prj.
            iv_share.setOnClickListener {
                RequestPermission()
            }
            // Throws when the response has no collectNum.
            collectionNum = hot.collectNum!!

            // A live project (isShowTime 1) shows the bottom action bar and follow icon. Any other
            // value shows the "coming soon" block with the follower count and hides the action
            // bar, progress, benefits and follow icon.
            hot.isShowTime?.let { show ->
                isShowTime = show
                if (isShowTime != 1) {
                    ll_iscoming.visibility = View.VISIBLE
                    ll_botton_item1.visibility = View.GONE
                    ll_show_progress.visibility = View.GONE
                    ll_project_benefit.visibility = View.GONE
                    iv_collect.visibility = View.GONE
                    tv_outlineTime.text = "上线时间待公布·${hot.collectNum}人关注"
                } else {

                    ll_iscoming.visibility = View.GONE
                    ll_botton_item1.visibility = View.VISIBLE
                    iv_collect.visibility = View.VISIBLE
                    // Server button text wins. Only when it is empty does state 5 switch the
                    // button to the completed text on a grey background.
                    if (!hot.buttonText.isNullOrEmpty()) {
                        tv_support.text = hot.buttonText
                    } else {
                        if (hot.state != null) {
                            if (hot.state == 5) {
                                tv_support.text = "已完成"
                                tv_support.background = resources.getDrawable(R.drawable.bg_gery_cc_round_dp4)
                            }
                        }
                    }

                    // buttonType picks the action button's behaviour: 1 opens a text dialog, 2
                    // opens a web page, 3 opens a phone dialog, and any other value opens the
                    // benefit list.
                    when (hot.buttonType) {
                        1 -> {
                            tv_support.setOnClickListener {
                                ShowDialogIntegration.showTextDialog(this, hot.buttonText
                                        ?: "", hot.buttonUrl
                                        ?: "")
                            }
                        }
                        // No listener is bound when the URL is null or empty, so the button stays
                        // without an action.
                        2 -> {
                            hot.buttonUrl?.let { url ->
                                if (url.isNotEmpty()) {
                                    tv_support.setOnClickListener {
                                        var str = url
                                        if (!str.startsWith("http://") && !str.startsWith("https://")) {
                                            str = "http://$url"
                                        }
                                        val bundle = Bundle().apply {
                                            putString("uri", str)
                                            putString("title", "")
                                        }
                                        startActivity(this, tv_support, WebViewActivity::class.java, bundle)
                                    }
                                }
                            }
                        }
                        3 -> {
                            tv_support.setOnClickListener {
                                ShowDialogIntegration.showPhoneDialog(this, hot.buttonUrl
                                        ?: "")
                            }
                        }
                        else -> {
                            tv_support.setOnClickListener {
                                val bundle = Bundle().apply {
                                    putInt("projectId", hot.id ?: 0)
                                }
                                startActivity(this, benefit_recycler, ProjectReturnListActivity::class.java, bundle)
                            }
                        }
                    }

                }

            } ?: run {
                // A missing isShowTime is handled like a not-live project and resets isShowTime to
                // 0 so the comment logic sees it.
                isShowTime = 0
                ll_iscoming.visibility = View.VISIBLE
                ll_botton_item1.visibility = View.GONE
                ll_show_progress.visibility = View.GONE
                ll_project_benefit.visibility = View.GONE
                iv_collect.visibility = View.GONE
                tv_outlineTime.text = "上线时间待公布·${hot.collectNum}人关注"
            }
        }
    }

    /**
     * 获取出现的星期
     */
    private fun weeks() {
        // Calendar numbers Sunday as 1 through Saturday as 7; taking that modulo 7 and mapping the
        // result gives Monday as 1 through Sunday as 7.
        val c = Calendar.getInstance()
        c.timeInMillis = System.currentTimeMillis()
        // For example, Monday is 2 and maps to 1, Saturday is 7 % 7 = 0 and maps to 6, and Sunday
        // is 1 and maps to 7.
        when (c.get(Calendar.DAY_OF_WEEK) % 7) {
            0 -> {
                results = 6
            }
            1 -> {
                results = 7
            }
            2 -> {
                results = 1
            }
            3 -> {
                results = 2
            }
            4 -> {
                results = 3
            }
            5 -> {
                results = 4
            }
            6 -> {
                results = 5
            }
        }


    }

    /**
     * Views are matched by identity. The four tab entries each set their own title blue and the
     * others grey, show only their own indicator, and toggle the web view, comment block and
     * recommendation list.
     */
    override fun onClick(v: View) {
        when (v) {
            ll_consulting -> {
                if (!CommonUtils.toLogin(this)) {
                    return
                }
                CommonUtils.junpToCustomer(this)
            }

            // Needs a login first; the follow request sends type 1, which makes collectSuccess
            // show the success dialog.
            tv_focuson -> {
                if (!CommonUtils.toLogin(this)) {
                    return
                }
                if (isCollect == 0) {
                    mPresenter.collectPrj(projectId, 1)
                } else {
                    mPresenter.unCollectPrj(projectId)
                }
            }

            /**
             * 查看营业时间
             */
            rl_all_time -> {
                // Opens the full-week schedule over openAdapter, whose first use creates it over
                // dayslist2.
                ShowDialogIntegration.showOpenTimeDialog(this, openAdapter)
            }

            // Reloads the stored description HTML and restores the title and comment block from
            // the ab and ac flags set by earlier responses.
            rl_details -> {
                tv_details.setTextColor(ofColor(R.color.blueFF6))
                tv_family.setTextColor(ofColor(R.color.black_66))
                tv_evaluate.setTextColor(ofColor(R.color.black_66))
                tv_recommend.setTextColor(ofColor(R.color.black_66))
                view_details.visibility = View.VISIBLE
                view_family.visibility = View.GONE
                view_evaluate.visibility = View.GONE
                view_recommend.visibility = View.GONE
                web.visibility = View.VISIBLE
                recycler_recommend.visibility = View.VISIBLE
                tv_empty.visibility = View.GONE
                if (ab == 1) {
                    tv_prj_item_title.visibility = View.VISIBLE
                } else {
                    tv_prj_item_title.visibility = View.GONE
                }
                if (ac == 1) {
                    ll_all_comment.visibility = View.VISIBLE
                } else {
                    ll_all_comment.visibility = View.GONE
                }
                web.loadDataWithBaseURL("", des, "text/html", "utf-8", "")
            }
            // Loads the household-type text into the shared web view and refreshes comments and
            // recommendations, though both of those sections are hidden on this tab.
            rl_family -> {
                tv_details.setTextColor(ofColor(R.color.black_66))
                tv_family.setTextColor(ofColor(R.color.blueFF6))
                tv_evaluate.setTextColor(ofColor(R.color.black_66))
                tv_recommend.setTextColor(ofColor(R.color.black_66))
                view_details.visibility = View.GONE
                view_family.visibility = View.VISIBLE
                view_evaluate.visibility = View.GONE
                view_recommend.visibility = View.GONE
                web.visibility = View.VISIBLE
                ll_all_comment.visibility = View.GONE
                recycler_recommend.visibility = View.GONE
                tv_empty.visibility = View.GONE
                tv_prj_item_title.visibility = View.GONE
                web.loadDataWithBaseURL("", unitType, "text/html", "utf-8", "")
                mPresenter.getPrjComment(id)
                mPresenter.recommendList(projectId)
            }
            // Shows the comment block and reloads comments; initProjectComments may hide it again
            // if the list comes back empty.
            rl_evaluate -> {
                tv_details.setTextColor(ofColor(R.color.black_66))
                tv_family.setTextColor(ofColor(R.color.black_66))
                tv_evaluate.setTextColor(ofColor(R.color.blueFF6))
                tv_recommend.setTextColor(ofColor(R.color.black_66))
                view_details.visibility = View.GONE
                view_family.visibility = View.GONE
                view_evaluate.visibility = View.VISIBLE
                view_recommend.visibility = View.GONE
                web.visibility = View.GONE
                ll_all_comment.visibility = View.VISIBLE
                recycler_recommend.visibility = View.GONE
                tv_empty.visibility = View.GONE
                tv_prj_item_title.visibility = View.GONE
                mPresenter.getPrjComment(id)
            }
            // Reloads recommendations; recommendList hides this tab itself if the list comes back
            // empty.
            rl_recommend -> {
                tv_details.setTextColor(ofColor(R.color.black_66))
                tv_family.setTextColor(ofColor(R.color.black_66))
                tv_evaluate.setTextColor(ofColor(R.color.black_66))
                tv_recommend.setTextColor(ofColor(R.color.blueFF6))
                view_details.visibility = View.GONE
                view_family.visibility = View.GONE
                view_evaluate.visibility = View.GONE
                view_recommend.visibility = View.VISIBLE
                tv_prj_item_title.visibility = View.VISIBLE
                web.visibility = View.GONE
                ll_all_comment.visibility = View.GONE
                recycler_recommend.visibility = View.VISIBLE
                mPresenter.recommendList(projectId)
            }
            // Opens the full comment list for the intent's id.
            tv_comment_all -> {
                val bundle = Bundle().apply {
                    putInt("id", id)
                }
                CommonUtil.startActivity(this, v, EvaluationAllActivity::class.java, bundle)
            }

        }

    }

    /**
     * Countdown shown in tv_days, ticking once per second while the project's end time is ahead.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into days, hours, minutes and seconds, padding each of the
            // last three to two digits. 90061000 ms gives 1 day, 1 h, 1 min and 1 s, shown as
            // "1天01:01:01".
            val day = millisUntilFinished / (1000 * 60 * 60 * 24)
            val hour = (millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60))
            var hourStr: String
            var minStr: String
            var secStr: String

            var minutes = millisUntilFinished % (1000 * 60 * 60) / 1000 / 60
            var seconds = (millisUntilFinished % (1000 * 60) / 1000)
            hourStr = if (hour < 10) "0$hour" else hour.toString()
            minStr = if (minutes < 10) "0$minutes" else minutes.toString()
            secStr = if (seconds < 10) "0$seconds" else seconds.toString()

            // Under one day the day part is dropped: 3723000 ms shows "01:02:03".
            if (day < 1) {
                tv_days.text = "$hourStr:$minStr:$secStr"
            } else if (day < 1 && hour < 1) {
                tv_days.text = "$minStr:$secStr"
            } else if (day < 1 && hour < 1 && minutes < 1) {
                tv_days.text = "$secStr"
            } else {
                tv_days.text = "${day}天$hourStr:$minStr:$secStr"
                Log.d("1111111minutes", minutes.toString())
                Log.d("2222minutes", seconds.toString())
                Log.d("millisUntilFinished", millisUntilFinished.toString())
            }
        }

        override fun onFinish() {
        }

    }

    /**
     * Cancels and drops the current countdown so the next startTimer builds a fresh one from the
     * new end time.
     */
    private fun clearTimer() {
        timeCount?.let {
            it.cancel()
            it.onFinish()
            timeCount = null
        }
    }

    /**
     * Counts down from mEndTime minus the current time in one-second steps. An existing timer is
     * reused as it is, so a changed end time only applies after clearTimer.
     */
    private fun startTimer() {
        val postFormate = (mEndTime?.minus(System.currentTimeMillis()))
        if (timeCount == null) {
            timeCount = postFormate?.let { TimeCount(it, 1000) }
        }
        timeCount?.start()
    }


    var tags = arrayListOf<String>()
    //详情
    var des = ""
    private var mainImageUrl = ""
    private var description = ""
    //适用户型及面积
    var unitType = ""
    /**
     * Full-week schedule for the current project, refilled in place by initProjectDetails.
     */
    var dayslist2 = arrayListOf<ScheduleListVo>()

    /**
     * Created on first access and bound to dayslist2, so later refills of that list appear in the
     * dialog without a new adapter.
     */
    val openAdapter: OpenTimeAdapter by lazy {
        OpenTimeAdapter(dayslist2)
    }


    /**
     * 适用户型  web
     */
    fun initWeb() {
        // Configures the shared web view that shows the description and the household-type text:
        // JavaScript and DOM storage on, no cache, wide viewport with overview fit, and pinch zoom
        // without on-screen buttons.
        web.isHorizontalScrollBarEnabled = false
        //设置是否启用JavaScript脚本执行
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true

        this.let {
            web.settings.setAppCacheEnabled(false)//关闭应用缓存
            web.settings.useWideViewPort = true//设置页面是否支持可视的窗口
            web.settings.allowFileAccess = true //支持访问文件
            web.settings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
            //设置网页初始缩放比例
            web.setInitialScale(25)
            web.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

            web.settings.useWideViewPort = true   //自适应屏幕
            web.settings.loadWithOverviewMode = true

            web.settings.setSupportZoom(true)  //是否可以缩放，默认true
            web.settings.builtInZoomControls = true  //启用内置缩放
            web.settings.displayZoomControls = false  //是否显示缩放按钮，默认false
            web.settings.defaultTextEncodingName = "utf-8"

            //网页内的链接交给系统打开
            web.webViewClient = object : WebViewClient() {
                // Any non-empty link tapped in the page is handed to the system with ACTION_VIEW,
                // and returning true keeps the web view on its current content.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (request != null) {
                        val url = request.url.toString()
                        if (url.isNotEmpty()) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
        web.elevation = 0f
    }


    /**
     * Syncs the follow icon and the text button with isCollect, and rebinds the icon's click each
     * time it is called.
     */
    fun showCollect() {
        if (isCollect == 0) {

            iv_collect.setImageResource(R.mipmap.icon_collect_not)

            tv_focuson.text = "关注"
        } else {

            iv_collect.setImageResource(R.mipmap.icon_collect)

            tv_focuson.text = "已关注"
        }
        // The icon sends type 0, so following from it shows no success dialog, unlike tv_focuson.
        iv_collect.setOnClickListener {
            if (!CommonUtils.toLogin(this)) {
                return@setOnClickListener
            }

            if (isCollect == 0) {
                mPresenter.collectPrj(projectId, 0)
            } else {
                mPresenter.unCollectPrj(projectId)
            }
        }
    }

    /**
     * Each response builds a new adapter over prjListV2 with a one-column vertical staggered
     * layout, then refills the list and notifies the adapter.
     */
    override fun recommendList(prj: ResultDataPrjVoV2) {
        prjAdapterV2 = PrjTemplateAdapter(this, prjListV2, ad)
        recycler_recommend.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recycler_recommend.adapter = prjAdapterV2
        prjListV2.clear()
        prj.data?.let { prjListV2.addAll(it) }
        prjAdapterV2.notifyDataSetChanged()

        // An empty list hides both the recommendation tab and its title; a non-empty one sets ab
        // so the details tab keeps the title visible.
        if (prjListV2.isEmpty()){
            tv_prj_item_title.visibility = View.GONE
            rl_recommend.visibility = View.GONE
        }else{
            ab =1
            rl_recommend.visibility = View.VISIBLE
            tv_prj_item_title.visibility = View.VISIBLE
        }
    }

    /**
     * Reuses this page for another project: reads the new id, drops the running countdown so the
     * new end time can start its own, and requests the details again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ofLoadingArea(rl_content)
        id = intent?.getIntExtra("id", 0) ?: 0
        clearTimer()
        mPresenter.getPrjDetails(id)
    }

    /**
     * Stops banner video and cancels the countdown so neither keeps running after the page is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerAdapter?.setVideoStop()
        timeCount?.cancel()
    }

    /**
     * Injection fills mPresenter, and only then can the view be attached to it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }


}
