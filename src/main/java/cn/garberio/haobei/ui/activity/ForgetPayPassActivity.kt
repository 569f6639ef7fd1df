/*
 * Verifies the user's phone before a pay password is set or reset. The screen loads the profile
 * phone into the field, sends an SMS code behind a 60-second resend countdown, and asks the
 * presenter to validate the code. The integer ad, read from the launch extras, picks both the
 * title and the screen opened after validation succeeds: 1 opens ModifyOrSettingPassActivity
 * without code or phone, and 3 opens ForgetPayPwdActivity carrying both. The presenter answers
 * through the ForgetPayPassMvpView callbacks, and an event-bus subscription replaces the dialling
 * prefix.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.AreaCodeVo
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.SmsVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.ui.mvpview.ForgetPayPassMvpView
import cn.garberio.haobei.ui.presenter.ForgetPayPassPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_forget_pay_pass.*

import org.greenrobot.eventbus.Subscribe

class ForgetPayPassActivity : BaseActivity(), ForgetPayPassMvpView, View.OnClickListener{
    override val contentViewId: Int = R.layout.fragment_forget_pay_pass

    companion object {
        private const val CODE_TIME = 1001

        /**
         * Puts ad into a bundle and starts this screen. With a view the start goes through
         * CommonUtil.startActivity; otherwise it uses a plain Intent.
         */
        fun intentAction(activity: Activity, v: View?, ad: Int) {
            val bundle = Bundle()
            bundle.putInt("ad", ad)
            if (v != null)
                CommonUtil.startActivity(activity, v, ForgetPayPassActivity::class.java, bundle)
            else {
                val intent = Intent(activity, ForgetPayPassActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    @Inject
    lateinit var mPresenter: ForgetPayPassPresenter
    private var timeCount: TimeCount? = null
    /**
     * Together with spaceTime this gives a 60 000 ms countdown that ticks every 1 000 ms.
     */
    private val totalTime: Int = 60 * 1000
    private val spaceTime: Int = 1000
    var ad: Int = 0
    /**
     * Starts as +86 until a bus event replaces it. Its phone_code is the area value that sms
     * sends.
     */
    private var area_code = AreaCodeVo("中国","China","+86")


    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        // Paired with unregister in onDestroy, so the area picked in AreaCodeActivity arrives here.
        GenApp.bus.register(this)
        tv_area_code.text = area_code.phone_code
        // Missing extras fall back to 0. That value matches no branch here or in validateCode, so
        // the layout's title stays and a successful validation opens nothing.
        ad = intent.extras?.getInt("ad") ?: 0
        // The phone field is filled later, when the presenter calls getUserProfileSuccess.
        mPresenter.getUserProfile()

        ll_area_code.setOnClickListener(this)
        tv_get_code.setOnClickListener(this)
        tv_validation.setOnClickListener(this)

        when (ad) {
            1 -> tv_title.setText("设置支付密码")
            3 -> tv_title.setText("忘记支付密码")
        }
    }

    override fun onClick(v: View?) {
        if (v == null)
            return

        when (v) {
            ll_area_code -> startActivity(ll_area_code, AreaCodeActivity::class.java)
            tv_get_code -> {
                // The countdown starts before the request is sent, so the button is locked from
                // the first tick whatever the SMS call returns.
                if (tv_phone.text.toString().trim().isNotEmpty()) {
                    startTimer()
                    et_code.requestFocus()
                    mPresenter.sms(tv_phone.text.toString().trim(), area_code.phone_code)
                } else  ToastUtil.showShort("请输入手机号")
            }
            tv_validation -> {
                val phone_str = tv_phone.text.toString().trim()
                if (phone_str.isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                    return
                }
                val code_str = et_code.text.toString().trim()
                if (code_str.isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                    return
                }
                // Only the phone and code are sent; area_code is not part of validation.
                mPresenter.validateCode(tv_phone.text.toString().trim(), code_str)
            }
        }

    }

    private fun startTimer() {
        // The timer is built once and reused. CountDownTimer.start runs the full duration again on
        // each later click.
        if (timeCount == null)
            timeCount = TimeCount(totalTime.toLong(), spaceTime.toLong())

        timeCount!!.start()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // Unlocks the button when the countdown ends and relabels it for a resend.
            tv_get_code.isClickable = true
            tv_get_code.setText("重新获取")
            tv_get_code.setTextColor(ofColor(this@ForgetPayPassActivity, R.color.blueFF6))
        }

        override fun onTick(millisUntilFinished: Long) {
            tv_get_code.isClickable = false
            // Shows whole seconds left; for example, 42 300 ms shows as 42s.
            tv_get_code.setText("${millisUntilFinished / 1000}s")
            tv_get_code.setTextColor(ofColor(this@ForgetPayPassActivity, R.color.blueFF6))
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)

        // mPresenter exists only after this injection, so the getUserProfile call in initViews
        // depends on this running first.
        mPresenter.attachView(this)
    }

    @Subscribe
    fun message(event: MessageDataEvent) {
        when(event.msg) {
            "area_code" -> {
                // An event with msg "area_code" must carry an AreaCodeVo, or this cast throws.
                area_code = event.data as AreaCodeVo
                tv_area_code.text = area_code.phone_code.toString()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
        // Cancelling keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        timeCount?.cancel()
    }


    override fun getUserProfileSuccess(it: UserProfileVo) {
        // If the profile has no data, a null is set and the field shows nothing.
        tv_phone.text = it.data?.phone
    }

    override fun smsSuccess(it: SmsVo) {
    }

    /**
     * Runs after the code is accepted. Each handled branch finishes this screen, so back
     * navigation skips it.
     */
    override fun validateCode(it: PostVo) {
        when (ad) {
            1 -> {
                ModifyOrSettingPassActivity.intentAction(this, tv_validation, 1, null, null)
                finish()
            }
            3 -> {
                ForgetPayPwdActivity.intentAction(this, tv_validation, 3, et_code.text.toString().trim(), tv_phone.text.toString().trim())
                finish()
            }

        }

    }
}
