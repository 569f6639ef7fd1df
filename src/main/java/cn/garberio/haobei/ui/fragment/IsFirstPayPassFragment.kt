/*
 * Runs the first-time pay password setup screen: the user enters a phone number and SMS code,
 * requests the code through the injected presenter, and after the code is checked moves on to
 * ModifyOrSettingPassActivity. A main-thread Handler counts down once per second on the get-code
 * button. A shared text watcher on both fields switches the validate button on and off. An
 * event-bus subscriber replaces the area code, and onDestroy clears any pending countdown
 * messages.
 */
package cn.garberio.haobei.ui.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.AreaCodeVo
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.ui.activity.AreaCodeActivity
import cn.garberio.haobei.ui.activity.ModifyOrSettingPassActivity
import cn.garberio.haobei.ui.mvpview.IsFirstPayPassMvpView
import cn.garberio.haobei.ui.presenter.IsFirstPayPassPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_is_first_pay_pass.*

import org.greenrobot.eventbus.Subscribe

/**
 * 第一次设置支付密码
 */
class IsFirstPayPassFragment : BaseFragment(),
        IsFirstPayPassMvpView,View.OnClickListener{

    @Inject
    lateinit var mPresenter: IsFirstPayPassPresenter

    /**
     * Seconds left in the resend countdown; it is reset to 60 on each get-code tap and goes down
     * by one on each Handler tick.
     */
    private var reset_code: Int = 60
    /**
     * Area code sent with the SMS request; it stays +86 until an "area_code" event replaces it.
     */
    private var area_code:AreaCodeVo = AreaCodeVo("中国","China","+86")

    companion object {
        private const val CODE_TIME = 1001
    }

    private lateinit var mHandler: Handler

    override val contentViewId = R.layout.fragment_is_first_pay_pass

    override fun initViews() {

        tv_area_code.text = area_code.phone_code
        checkBtnClickAble()

        // Each CODE_TIME message shows the remaining seconds and posts itself again one second
        // later, so a run starting at 60 shows 60s down to 1s. The tick that finds 0 restores the
        // label and makes the button clickable again. Other message types return false and are
        // left unhandled.
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
            if (it.what ==CODE_TIME){
                if (reset_code <=0){
                    tv_get_code.isClickable = true
                    tv_get_code.setTextColor(resources.getColor(R.color.grey_99))
                    tv_get_code.text = "获取验证码"
                }else{
                    tv_get_code.text =  "$reset_code" +"s"
                    reset_code--
                    mHandler.sendEmptyMessageDelayed(CODE_TIME,1000)
                }
                return@Callback true
            }else{
                return@Callback false
            }
        })
        val textWatcher=object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkBtnClickAble()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        // The same watcher is added to both fields, so editing either one re-checks the validate
        // button.
        et_phone.addTextChangedListener(textWatcher)
        et_code.addTextChangedListener(textWatcher)

        ll_area_code.setOnClickListener(this)
        tv_get_code.setOnClickListener(this)
        tv_validation.setOnClickListener(this)
    }

    /**
     * Only the "area_code" message is handled; its data is taken as the new AreaCodeVo and shown
     * at once.
     */
    @Subscribe
    fun message(event:MessageDataEvent){
        when(event.msg){
            "area_code" ->{
                area_code = event.data as AreaCodeVo
                tv_area_code.text = area_code.phone_code
            }
        }

    }

    /**
     * Clicks are ignored once the fragment has no activity, because the branches below need
     * requireActivity and resources.
     */
    override fun onClick(v: View?) {
        if (activity == null){
            return
        }
        if (v == null){
            return
        }
        when(v){
            ll_area_code ->{
                startActivity(Intent(requireActivity(), AreaCodeActivity::class.java))
            }
            tv_get_code ->{
                // The button is disabled before the request goes out, so it cannot be tapped again
                // while the countdown runs. The SMS request is sent even if the phone field is
                // empty.
                reset_code = 60
                tv_get_code.isClickable = false
                tv_get_code.setTextColor(resources.getColor(R.color.blueFF6))
                mHandler.sendEmptyMessage(CODE_TIME)
                mPresenter.sms(et_phone.text.toString().trim(), area_code.phone_code)
            }
            tv_validation -> {
                mPresenter.validateCode(et_phone.text.toString().trim(), et_code.text.toString().trim())
            }
        }
    }

    // The checked code and phone go on with the new password, as mode 3 sends them.
    override fun validateCode(it: PostVo) {
        activity?.let { ModifyOrSettingPassActivity.intentAction(it,tv_validation,3,et_code.text.toString().trim(),et_phone.text.toString().trim()) }
    }

    /**
     * The button is clickable only when both fields are non-empty. Length is checked before
     * trimming, so text made only of spaces still enables it, even though the submitted values are
     * trimmed.
     */
    private fun checkBtnClickAble(){
        if (et_phone.text.toString().length == 0){
            tv_validation.background = resources.getDrawable(R.drawable.bg_grey_cc_f4_round)
            tv_validation.setTextColor(resources.getColor(R.color.grey_99))
            tv_validation.isClickable = false
            return
        }

        if (et_code.text.toString().length == 0){
            tv_validation.background = resources.getDrawable(R.drawable.bg_grey_cc_f4_round)
            tv_validation.setTextColor(resources.getColor(R.color.grey_99))
            tv_validation.isClickable = false
            return
        }
        tv_validation.background = resources.getDrawable(R.drawable.bg_blue_1d_4f_round)
        tv_validation.setTextColor(resources.getColor(R.color.white))
        tv_validation.isClickable = true


    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the queued countdown message so no further tick updates views after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * mPresenter is lateinit, so any click that reaches it before this injection runs would throw.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build()
                .inject(this)
        mPresenter.attachView(this)
    }

}
