/*
 * Drives a form where the user enters a phone number and an SMS code, picks a dialling area code
 * on a separate screen, and starts a 60-second resend countdown. initViews wires the text
 * watchers, the click listeners and a main-looper Handler. The watchers call checkBtnClickAble, so
 * the submit view's look and clickability follow whether both fields hold text. The chosen area
 * code comes back through an EventBus message rather than an activity result and is kept in
 * area_code. A Dagger component injects the presenter, which is then given this fragment as its
 * view.
 */
package cn.garberio.haobei.ui.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.AreaCodeVo
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.SmsVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.ui.activity.AreaCodeActivity
import cn.garberio.haobei.ui.mvpview.ForgetPayPassMvpView
import cn.garberio.haobei.ui.presenter.ForgetPayPassPresenter

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class ForgetPayPassFragment : BaseFragment(), ForgetPayPassMvpView, View.OnClickListener {


    /**
     * Seconds left before a new code may be requested. Each tick shows the value and then
     * decrements it, and onClick sets it back to 60.
     */
    private var reset_code = 60
    /**
     * Default area code shown until an "area_code" event replaces it.
     */
    private var area_code = AreaCodeVo("中国", "China", "+86")
    @Inject
    lateinit var mPresenter: ForgetPayPassPresenter

    override val contentViewId = R.layout.fragment_forget_pay_pass

    override fun initViews() {
        requireView().findViewById<TextView>(R.id.tv_area_code).text = area_code.phone_code
        // Sets the submit view's initial disabled or enabled state before any typing happens.
        checkBtnClickAble()
        // Counts the resend timer down once per second
        mHandler = Handler(Looper.getMainLooper(), object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                when (msg.what) {
                    CODE_TIME -> {
                        // With a start value of 60, ticks show "60s" down to "1s" and leave
                        // reset_code at 0. The next tick, about 60 seconds after the click, makes
                        // the button clickable again and restores its label.
                        if (reset_code <= 0) {
                            requireView().findViewById<TextView>(R.id.tv_get_code).isClickable = true
                            requireView().findViewById<TextView>(R.id.tv_get_code).setTextColor(resources.getColor(R.color.grey_99))
                            requireView().findViewById<TextView>(R.id.tv_get_code).text = "获取验证码"
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_get_code).text = "" + reset_code + "s"
                            reset_code--
                            mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000)
                        }
                        return true
                    }
                }
                return false
            }

        })
        requireView().findViewById<TextView>(R.id.tv_phone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBtnClickAble()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        requireView().findViewById<EditText>(R.id.et_code).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkBtnClickAble()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        requireView().findViewById<LinearLayout>(R.id.ll_area_code).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_get_code).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_validation).setOnClickListener(this)
    }

    @Subscribe
    fun message(event: MessageDataEvent) {
        when (event.msg) {
            "area_code" -> {
                area_code = event.data as AreaCodeVo
                requireView().findViewById<TextView>(R.id.tv_area_code).text = area_code.phone_code
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Compares the clicked view with each view looked up by id, so only these three registered
        // views match a branch.
        when (v) {
            requireView().findViewById<LinearLayout>(R.id.ll_area_code) -> {
                startActivity(Intent(requireActivity(), AreaCodeActivity::class.java))
            }
            requireView().findViewById<TextView>(R.id.tv_get_code) -> {
                // Disables the button before the first tick, which stops repeated taps from
                // queuing overlapping countdowns.
                reset_code = 60
                requireView().findViewById<TextView>(R.id.tv_get_code).isClickable = false
                requireView().findViewById<TextView>(R.id.tv_get_code).setTextColor(resources.getColor(R.color.blueFF6))
                mHandler.sendEmptyMessage(CODE_TIME)

            }
            requireView().findViewById<TextView>(R.id.tv_validation) -> {


            }
        }
    }

    private fun checkBtnClickAble() {
        // Both the phone and code fields must be non-empty; either empty field returns early with
        // the grey, non-clickable style.
        if (requireView().findViewById<TextView>(R.id.tv_phone).text.toString().length == 0) {
            requireView().findViewById<TextView>(R.id.tv_validation).background = resources.getDrawable(R.drawable.bg_grey_cc_f4_round)
            requireView().findViewById<TextView>(R.id.tv_validation).setTextColor(resources.getColor(R.color.grey_99))
            requireView().findViewById<TextView>(R.id.tv_validation).isClickable = false
            return
        }
        if (requireView().findViewById<EditText>(R.id.et_code).text.toString().length == 0) {
            requireView().findViewById<TextView>(R.id.tv_validation).background = resources.getDrawable(R.drawable.bg_grey_cc_f4_round)
            requireView().findViewById<TextView>(R.id.tv_validation).setTextColor(resources.getColor(R.color.grey_99))
            requireView().findViewById<TextView>(R.id.tv_validation).isClickable = false
            return
        }
        requireView().findViewById<TextView>(R.id.tv_validation).background = resources.getDrawable(R.drawable.bg_blue_1d_4f_round)
        requireView().findViewById<TextView>(R.id.tv_validation).setTextColor(resources.getColor(R.color.white))
        requireView().findViewById<TextView>(R.id.tv_validation).isClickable = true
    }


    /**
     * Assigned in initViews, so it exists only after the view has been set up.
     */
    private lateinit var mHandler: Handler

    override fun onDestroy() {
        super.onDestroy()
        // Drops queued countdown ticks so none runs after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onFragmentInject() {
        // Injection must come first because mPresenter is lateinit and only has a value after
        // inject.
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    override fun smsSuccess(it: SmsVo) {
        TODO("Not yet implemented")
    }

    override fun validateCode(it: PostVo) {
        TODO("Not yet implemented")
    }

    override fun getUserProfileSuccess(it: UserProfileVo) {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Message code that identifies countdown ticks in the Handler.
         */
        private const val CODE_TIME = 1001
    }

}
