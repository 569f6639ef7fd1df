/*
 * Splash screen that shows one promotional image or video, counts down, then routes to the guide
 * or to the main screen. initViews asks the presenter for the list. initCoopenList then picks one
 * entry using a rotating index stored in preferences, and showCoopen displays it and starts a
 * TimeCount whose onFinish calls doNext. Pressing skip, tapping an entry with a non-zero
 * targetType, or the timer ending each leave the activity. The first two cancel the timer so it
 * cannot navigate a second time.
 */
package cn.garberio.haobei.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BannerVo
import cn.garberio.haobei.ui.mvpview.SplashMvpView
import cn.garberio.haobei.ui.presenter.SplashPresenter
import cn.garberio.haobei.utils.CommonUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.shuyu.gsyvideoplayer.GSYVideoManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity(), SplashMvpView {



    // Shows one entry per launch in rotation. For example, with 3 entries and a stored index of 3,
    // the index resets to 0, entry 0 is shown and 1 is saved for the next launch. An empty list
    // skips straight to doNext.
    override fun initCoopenList(it: List<BannerVo>) {
        if (it.isNotEmpty()) {
            var coopenIndex = GenApp.preferencesHelper.getIntConfig("coopen_index")
            if (coopenIndex >= it.size) {
                coopenIndex = 0
            }
            showCoopen(it[coopenIndex])
            GenApp.preferencesHelper.saveConfig("coopen_index", coopenIndex + 1)
        } else {
            doNext()
        }
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            Log.d("SplashActivity", "TimeCount=======$millisUntilFinished")
        }

        /**
         * Ending the countdown moves on exactly as pressing skip does.
         */
        override fun onFinish() {
            doNext()
        }

    }

    private var timeCount : TimeCount? = null

    override val contentViewId = R.layout.activity_splash

    // Overwritten by showCoopen before startTimer reads it.
    private var totalTime = 4000 //倒计时总时间

    private val spaceTime = 1000//倒计时间隔

    fun showCoopen(banner: BannerVo) {
        // countdown is in seconds, so a value of 5 gives 5000 ms. A null countdown gives 0, so the
        // timer finishes at once.
        totalTime = if (banner.countdown != null) {
            banner.countdown!!.toInt() * 1000
        } else {
            0
        }
        // type 0 means an image loaded with Glide; any other type is played in the video player
        // from banner.file.
        if (banner.type == 0) {
            iv_img.visibility = View.VISIBLE
            video_player.visibility = View.GONE
            banner.file?.let {
                Glide.with(this).load(CommonUtils.getImagePath(this, it))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .centerCrop().into(iv_img)
            }
        } else {
            iv_img.visibility = View.GONE
            video_player.visibility = View.VISIBLE
            video_player.setUp(banner.file, true, "")
            video_player.startPlayLogic()
        }
        v_click.setOnClickListener {
            // targetType 0 leaves the tap with no effect, so only the timer or skip can move on.
            when (banner.targetType) {
                0 -> {
                    //doNothing
                }
                else -> goToCoopen(banner)
            }
        }
        startTimer()
    }

    fun goToCoopen(banner: BannerVo) {
        // Cancelling first stops onFinish from also calling doNext after this activity has already
        // navigated away.
        timeCount?.cancel()
        timeCount = null
        var bundle = Bundle()
        // A null targetType is sent as 0, type 1 adds an "id" and type 2 adds a "uri", giving
        // MainActivity what it needs to open the target.
        bundle.putInt("targetType", banner.targetType ?: 0)
        when (banner.targetType) {
            1 -> bundle.putInt("id", banner.targetId ?: 0)
            2 -> bundle.putString("uri", banner.targetUrl)
        }
        startActivity(this, rl_coopen, MainActivity::class.java, bundle)
        finish()
    }


    override fun initViews() {
        /**
         * 不是任务栈根时直接关闭
         */
        if (!isTaskRoot) {
            finish()
            return
        }

        StatusBarUtil.setStatusColor(this)

        skip.setOnClickListener(this)
        mPresenter.getCoopenList()
    }

    override fun onClick(v: View) {
        when(v) {
            skip -> {
                // Cancelled before doNext so the running countdown cannot trigger a second
                // navigation.
                timeCount?.cancel()
                timeCount = null
                doNext()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops a pending onFinish from starting another activity after this one is
        // destroyed.
        timeCount?.cancel()
        timeCount = null
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        video_player.release()
    }

    private fun startTimer() {
        // A timer is built only once, so its duration comes from totalTime at first creation, and
        // later calls restart that same timer.
        if (timeCount == null) {
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())
        }
        timeCount!!.start()
    }

    fun doNext() {
        // Reaching the first branch means the stored flag is still false, so the guide is shown
        // once, and saving true sends every later launch to nextToMain.
        val isFirst = GenApp.preferencesHelper.getBooleanConfig("isFirstLaunch")
        if (!isFirst) {
            GenApp.preferencesHelper.saveConfig("start_popup", -1)
            GenApp.preferencesHelper.saveConfig("isFirstLaunch", true)
            startActivity(Intent(this,GuideActivity::class.java))
            finish()
        } else {
            nextToMain()
        }
    }

    fun nextToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        mPresenter.attachView(this)
    }

    // Injected in onActivityInject, which must run before initViews calls getCoopenList.
    @Inject
    lateinit var mPresenter: SplashPresenter
}
