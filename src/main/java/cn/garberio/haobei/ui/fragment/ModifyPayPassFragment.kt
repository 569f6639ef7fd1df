/*
 * Runs a two-stage six-digit pay password keypad. Ten digit views and a delete view feed onClick,
 * which adds to or trims passTask, redraws the filled-dot indicators and hands off to sendPass
 * once six digits are held. sendPass shows a success dialog and clears the entry; on the first
 * pass only, it also moves modifyType from the identity step to the reset step and retitles the
 * screen. A main-looper Handler dismisses that dialog two seconds later.
 */
package cn.garberio.haobei.ui.fragment

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View

import cn.garberio.appcore.ui.base.BaseFragment
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.ModifyPayPassMvpView
import cn.garberio.haobei.ui.presenter.ModifyPayPassPresenter
import cn.garberio.haobei.utils.ShowDialog
import kotlinx.android.synthetic.main.fragment_modify_pay_pass.*

import javax.inject.Inject

/**
 * 修改支付密码的Fragment
 */
class ModifyPayPassFragment : BaseFragment(), ModifyPayPassMvpView, View.OnClickListener {
    override val contentViewId: Int = R.layout.fragment_modify_pay_pass
    /**
     * Only sendPass changes this, and only from 1 to 2; nothing here sets it back, so every
     * six-digit entry after the first runs the step 2 branch.
     */
    private var modifyType = 1//1：验证身份， 2：重新设置密码
    /**
     * One single-character string per digit, in entry order; its size drives both the dot display
     * and when sendPass fires.
     */
    private val passTask = mutableListOf<String>()
    /**
     * Holds only the latest dialog from sendPass; it is lateinit, so the handler checks
     * isInitialized before dismissing.
     */
    private lateinit var checkDialog: Dialog

    @Inject
    lateinit var mPresenter: ModifyPayPassPresenter

    override fun initViews() {
        tv_title.text = "请输入好贝支付密码，以验证身份"
        // Built on the main looper, so the delayed DIALOG_SHOW message is handled on the UI thread
        // where the dialog can be dismissed. Returning true marks the message handled; any other
        // what, or a dialog not yet created, returns false.
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            when (msg.what) {
                DIALOG_SHOW -> {
                    if (::checkDialog.isInitialized) {
                        checkDialog.dismiss()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        })
        // Listeners are registered after mHandler is assigned, so no click can reach sendPass
        // before the handler exists.
        tv_set_pass0.setOnClickListener(this)
        tv_set_pass1.setOnClickListener(this)
        tv_set_pass2.setOnClickListener(this)
        tv_set_pass3.setOnClickListener(this)
        tv_set_pass4.setOnClickListener(this)
        tv_set_pass5.setOnClickListener(this)
        tv_set_pass6.setOnClickListener(this)
        tv_set_pass7.setOnClickListener(this)
        tv_set_pass8.setOnClickListener(this)
        tv_set_pass9.setOnClickListener(this)
        rl_delete.setOnClickListener(this)
    }

    /**
     * Assigned in initViews and used by sendPass, so initViews must run before any digit entry.
     */
    private lateinit var mHandler: Handler

    override fun onClick(v: View?) {
        // Each digit view maps to the digit its name ends in, rl_delete removes the last digit,
        // and any other view is ignored.
        if (v == null) return
        when (v) {
            tv_set_pass0 -> {
                addNum(0)
            }
            tv_set_pass1 -> {
                addNum(1)
            }
            tv_set_pass2 -> {
                addNum(2)
            }
            tv_set_pass3 -> {
                addNum(3)
            }
            tv_set_pass4 -> {
                addNum(4)
            }
            tv_set_pass5 -> {
                addNum(5)
            }
            tv_set_pass6 -> {
                addNum(6)
            }
            tv_set_pass7 -> {
                addNum(7)
            }
            tv_set_pass8 -> {
                addNum(8)
            }
            tv_set_pass9 -> {
                addNum(9)
            }
            rl_delete -> {
                deleteNum()
            }
            else -> {
            }
        }
    }

    /**
     * Example: on the identity step, the sixth tap shows the verification dialog, sets modifyType
     * to 2, schedules dismissal in 2000 ms, empties the dots and changes the title to the reset
     * prompt. activity!! throws if the fragment is not attached.
     */
    private fun sendPass() {
        when (modifyType) {
            1 -> {
                checkDialog = ShowDialog.ShowSuccessDialog(activity!!, "验证成功")
                modifyType = 2
                // The handler dismisses whatever checkDialog refers to when the message arrives,
                // not necessarily the dialog created here.
                mHandler.sendEmptyMessageDelayed(DIALOG_SHOW, 2000L)
                cleanPassTask()
                tv_title.text = "请重置好贝支付密码，用于支付验证"
            }
            2 -> {
                checkDialog = ShowDialog.ShowSuccessDialog(activity!!, "设置成功")
                mHandler.sendEmptyMessageDelayed(DIALOG_SHOW, 2000L)
                cleanPassTask()
            }
            else -> {

            }
        }
    }

    /**
     * An empty list is left as is; the display is redrawn either way.
     */
    private fun deleteNum() {
        if (passTask.size > 0) {
            passTask.removeAt(passTask.size - 1)
        }
        showPass()
    }

    /**
     * Example: with five digits held, tapping 7 adds the sixth, showPass lights all six dots, then
     * checkPassTask sees six and calls sendPass, which clears them again.
     */
    private fun addNum(num: Int) {
        if (passTask.size < 6) {
            passTask.add("$num")
        } else {
            sendPass()
        }
        showPass()
        checkPassTask()
    }

    /**
     * Uses >=, so any size of six or more submits.
     */
    private fun checkPassTask() {
        if (passTask.size >= 6) {
            sendPass()
        }
    }

    private fun cleanPassTask() {
        passTask.clear()
        showPass()
    }

    private fun getPassNum(): Int {
        var passNum = ""
        for (item in passTask) {
            passNum += item
        }
        return passNum.toInt()
    }

    /**
     * For n held digits, v_pass1 through v_passn are visible and the rest are gone; sizes above
     * six match no branch and leave the dots unchanged.
     */
    private fun showPass() {
        when (passTask.size) {
            0 -> {
                v_pass1.visibility = View.GONE
                v_pass2.visibility = View.GONE
                v_pass3.visibility = View.GONE
                v_pass4.visibility = View.GONE
                v_pass5.visibility = View.GONE
                v_pass6.visibility = View.GONE
            }
            1 -> {
                v_pass1.visibility = View.VISIBLE
                v_pass2.visibility = View.GONE
                v_pass3.visibility = View.GONE
                v_pass4.visibility = View.GONE
                v_pass5.visibility = View.GONE
                v_pass6.visibility = View.GONE
            }
            2 -> {
                v_pass1.visibility = View.VISIBLE
                v_pass2.visibility = View.VISIBLE
                v_pass3.visibility = View.GONE
                v_pass4.visibility = View.GONE
                v_pass5.visibility = View.GONE
                v_pass6.visibility = View.GONE
            }
            3 -> {
                v_pass1.visibility = View.VISIBLE
                v_pass2.visibility = View.VISIBLE
                v_pass3.visibility = View.VISIBLE
                v_pass4.visibility = View.GONE
                v_pass5.visibility = View.GONE
                v_pass6.visibility = View.GONE
            }
            4 -> {
                v_pass1.visibility = View.VISIBLE
                v_pass2.visibility = View.VISIBLE
                v_pass3.visibility = View.VISIBLE
                v_pass4.visibility = View.VISIBLE
                v_pass5.visibility = View.GONE
                v_pass6.visibility = View.GONE
            }
            5 -> {
                v_pass1.visibility = View.VISIBLE
                v_pass2.visibility = View.VISIBLE
                v_pass3.visibility = View.VISIBLE
                v_pass4.visibility = View.VISIBLE
                v_pass5.visibility = View.VISIBLE
                v_pass6.visibility = View.GONE
            }
            6 -> {
                v_pass1.visibility = View.VISIBLE
                v_pass2.visibility = View.VISIBLE
                v_pass3.visibility = View.VISIBLE
                v_pass4.visibility = View.VISIBLE
                v_pass5.visibility = View.VISIBLE
                v_pass6.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }


    /**
     * Injection must come before attachView, since mPresenter is lateinit and only inject sets it.
     */
    override fun onFragmentInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    companion object {
        /**
         * Message code the handler checks; on receipt it dismisses checkDialog rather than showing
         * it.
         */
        private const val DIALOG_SHOW = 1001
    }
}
