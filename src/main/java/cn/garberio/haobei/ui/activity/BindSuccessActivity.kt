/*
 * Shows one result screen whose title, message, icon and single bottom button are chosen by an
 * integer type read from the launching intent. The companion intentAction puts that type into a
 * bundle and starts the screen, and initIntentData reads it back and fills the views. Only type 3
 * starts a one-shot Timer that opens the personal-information screen after 5 seconds. onDestroy
 * cancels that timer so it cannot fire after the screen is gone.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.BindSuccessMvpView
import cn.garberio.haobei.ui.presenter.BindSuccessPresenter
import kotlinx.android.synthetic.main.activity_bind_success.*

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class BindSuccessActivity: BaseActivity(), BindSuccessMvpView {

    @Inject lateinit var mPresenter: BindSuccessPresenter

    /**
     * 0 绑定成功
     * 1 提交成功
     * 2 提交审核
     * 3 认证成功
     * 4 认证失败
     */
    var type = 0

    /**
     * Set only in the type 3 branch and null otherwise; kept so onDestroy can cancel a
     * still-pending auto-return.
     */
    private var mTimer: Timer? = null

    override val contentViewId: Int
        get() = R.layout.activity_bind_success

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }

        initIntentData()
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    private fun initIntentData() {

        val bundle = intent.extras

        if(null != bundle) {
            // A missing bundle or key leaves type at 0. A value outside 0 to 4 matches no branch
            // below, so the layout keeps its default text and the button gets no listener.
            type = bundle.getInt("type", 0)
        }

        when (type) {
            0 -> {
                tv_title.text = getString(R.string.bind_success)
                tv_content.text = getString(R.string.bind_success)
                tv_icon.setImageResource(R.mipmap.phone_bind_success)
                tv_bind_content.text = ""
                setBtn("关闭") { finish() }
            }
            1 -> {
                tv_title.text = "提交成功"
                tv_content.text = "提交成功"
                tv_icon.setImageResource(R.mipmap.icon_up_success)
                tv_bind_content.text = "工作人员将在3个工作日内审核您的申请!\n敬请留意通知！"
                setBtn("关闭") { finish() }
            }
            2 -> {
                tv_title.text = "提交审核"
                tv_content.text = "提交成功"
                tv_icon.setImageResource(R.mipmap.ic_tijiaochenggong)
                tv_bind_content.text = "恭喜您！安全认证信息提交成功！Hoope的客服会尽快验证您的信息！" +
                        "谢谢您对我们工作的支持！"
                tv_btn_bind_close.visibility = View.GONE
                setBtn("关闭"){ finish() }
            }
            3 -> {
                tv_title.text = "认证成功"
                tv_content.text = "认证成功"
                tv_icon.setImageResource(R.mipmap.icon_auth_success)
                // The red 5 is fixed text that matches the 5000 ms delay scheduled below; it does
                // not count down.
                tv_bind_content.text = Html.fromHtml("恭喜您！安全认证信息认证成功，谢谢您对我们工作的支持！<font color=\"#E40000\">5</font>秒自动返回个人资料")

                val timer = Timer()
                mTimer = timer

                val timerTask = object: TimerTask() {
                    override fun run() {
                        // Cancelling its own timer ends the timer thread after this single run.
                        timer.cancel()
                        // The task runs on the timer's background thread, so starting the next
                        // screen and finishing are posted to the UI thread. The isFinishing check
                        // skips them if the user already pressed the button, which finishes the
                        // screen.
                        runOnUiThread {
                            if (!isFinishing) {
                                go2Mine()
                                finish()
                            }
                        }
                    }

                }

                timer.schedule(timerTask, 5000)

                // Passes the clicked view so go2Mine can hand it to the next screen's launch. The
                // pending timer is cancelled in onDestroy.
                setBtn("关闭") { go2Mine(it); finish() }
            }
            4 -> {
                tv_title.text = "认证失败"
                tv_content.text = "认证失败"
                tv_icon.setImageResource(R.mipmap.icon_auth_fail)
                tv_bind_content.text = "安全认证信息填写错误！认证失败！上传时请确保您的信息正确！"
                setBtn("重新认证") { CertificationActivity.intentAction(this, null); finish() }
            }
        }

    }

    /**
     * v defaults to null so the timer path can call it without a view.
     */
    private fun go2Mine(v: View? = null) {
        MineInformationActivity.intentAction(this, v)
    }

    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View?) {

    }

    /**
     * Each call replaces the button's text and any earlier click listener.
     */
    private fun setBtn(msg: String, block: (View) -> Unit) {
        tv_btn_bind_close.text = msg
        tv_btn_bind_close.setOnClickListener {
            block(it)
        }
    }

    companion object {
        fun intentAction(activity: Activity, v: View?, type: Int) {
            val bundle = Bundle()
            bundle.putInt("type", type)

            // With a view, the launch goes through CommonUtil.startActivity. Without one, a plain
            // intent is used. Both carry the same bundle holding "type".
            v?.let { CommonUtil.startActivity(activity, v, BindSuccessActivity::class.java, bundle) } ?:
            run { activity.startActivity(Intent(activity, BindSuccessActivity::class.java).putExtras(bundle)) }

        }

    }

}
