/*
 * Runs a six-digit payment-password keypad that serves one of four flows picked by the integer
 * `ad`. The flows are: first-time set (1), verify the old password (2), reset with a phone and
 * code (3), and enter the new password after verification (4). Each key press updates `passTask`,
 * redraws the six dot views and, once six digits are present, sends them to the injected
 * presenter. Presenter callbacks either close the screen or, after a successful verification,
 * switch to mode 4 and clear the input for the new password.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.ui.mvpview.SettingPassValidationMvpView
import cn.garberio.haobei.ui.presenter.SettingPassValidationPresenter
import kotlinx.android.synthetic.main.activity_modify_or_setting_pass.*

import javax.inject.Inject

class ModifyOrSettingPassActivity : BaseActivity(), SettingPassValidationMvpView {

    @Inject
    lateinit var mPresenter: SettingPassValidationPresenter

    override val contentViewId = R.layout.activity_modify_or_setting_pass

    /**
     * Entered digits in order, one single-character string each; `addNum` keeps it at six or
     * fewer.
     */
    private val passTask = java.util.ArrayList<String>()
    /**
     * Current flow: 1 set, 2 verify old, 3 reset with `code` and `phone`, 4 enter new after
     * verification. `initViews` sets titles only for 1 to 3, so an `ad` of 4 passed in the intent
     * leaves the layout's own titles.
     */
    private var ad = 1
    var code: String = ""
    /**
     * Filled in mode 2 when the digits are sent for checking, then passed as the old password to
     * `fixPwd` in mode 4.
     */
    var oldPassword: String = ""
    var phone: String = ""

    override fun initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        // The `?: 1` fallback applies only when there are no extras at all. If extras exist
        // without "ad", `getInt` yields 0, which no branch here or in `checkPassTask` handles.
        ad = intent.extras?.getInt("ad") ?: 1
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

        when (ad) {
            1 -> {
                tv_title.text = "设置支付密码"
                tv_title_name.text = "请设置好贝支付密码，用于支付验证"
            }
            2 -> {
                tv_title.text = "修改支付密码"
                tv_title_name.text = "请输入好贝支付密码，以验证身份"
            }
            3 -> {
                // Only mode 3 reads these; a missing or null value becomes an empty string.
                code = intent.extras?.getString("code") ?: ""
                phone = intent.extras?.getString("phone") ?: ""

                tv_title.text = "忘记支付密码"
                tv_title_name.text = "请设置好贝支付密码，用于支付验证"

            }

        }
    }

    override fun onClick(v: View?) {
        when (v) {
            tv_set_pass0 -> addNum(0)
            tv_set_pass1 -> addNum(1)
            tv_set_pass2 -> addNum(2)
            tv_set_pass3 -> addNum(3)
            tv_set_pass4 -> addNum(4)
            tv_set_pass5 -> addNum(5)
            tv_set_pass6 -> addNum(6)
            tv_set_pass7 -> addNum(7)
            tv_set_pass8 -> addNum(8)
            tv_set_pass9 -> addNum(9)
            rl_delete -> deleteNum()
            else -> {
            }
        }
    }

    /**
     * On an empty list nothing is removed, but the dots are still redrawn.
     */
    private fun deleteNum() {
        if (passTask.size > 0) {
            passTask.removeAt(passTask.size - 1)
        }
        showPass()
    }

    /**
     * At six digits a further digit is not stored, yet `checkPassTask` still runs, so the same six
     * digits are submitted again.
     */
    private fun addNum(num: Int) {
        if (passTask.size < 6) {
            passTask.add("$num")
        }

        showPass()

        checkPassTask()
    }

    private fun checkPassTask() {
        if (passTask.size >= 6) {

            // `getPassNum` parses the digits as an Int, which drops leading zeros, and `%06d` pads
            // them back. For example, 0,0,1,2,3,4 becomes 1234 and then "001234". Six digits reach
            // at most 999999, which fits in an Int.
            var passNum = String.format(java.util.Locale.ROOT, "%06d", getPassNum())
            when (ad) {
                1 -> {
                    mPresenter.firstSetPwd("$passNum")
                }
                2 -> {
                    mPresenter.validatePwd("$passNum")
                    // Kept so that, if `validatePwd` succeeds and the mode becomes 4, `fixPwd` can
                    // send it with the new password.
                    oldPassword = "$passNum"
                }
                3 -> {
                    mPresenter.findPayPassword(phone, "$passNum", code)
                }
                4 -> {
                    mPresenter.fixPwd(oldPassword, "$passNum")
                }

            }


        }

    }

    /**
     * Joins the digit strings in entry order and parses the result. It is only called from
     * `checkPassTask` once six digits are present, so the string is never empty.
     */
    private fun getPassNum(): Int {
        val sb = StringBuilder()
        for (item in passTask) {
            sb.append(item)
        }


        return sb.toString().toInt()
    }


    /**
     * Shows the first n dot views for n entered digits and hides the rest. Sizes other than 0 to 6
     * fall through with no change, but `addNum` never lets the list exceed six.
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

        }

    }


    /**
     * Called by the presenter after a successful first-time set; the screen closes.
     */
    override fun firstSetPwd(it: PostVo) {
        ToastUtil.showShort("设置成功")
        finish()
    }

    /**
     * Moves from verification to entering the new password. It switches the mode to 4, empties the
     * digits and redraws, so the next six digits go to `fixPwd` together with `oldPassword`.
     */
    override fun validatePwd(it: PostVo) {
        tv_title_name.text = "请重置好贝支付密码，用于支付验证"

        ToastUtil.showShort("验证成功")
        ad = 4
        passTask.clear()
        showPass()
    }

    override fun fixPwd(it: PostVo) {
        ToastUtil.showShort("修改成功")
        finish()
    }

    override fun findPayPassword(it: PostVo) {
        ToastUtil.showShort("重置成功")
        finish()
    }

    /**
     * Injection must come before `attachView`, since `mPresenter` is a lateinit field filled by
     * the component.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder().appComponent(App.appComponent).build().inject(this)
        mPresenter.attachView(this)
    }

    companion object {
        /**
         * @param v view为null时候无动画跳转
         */
        fun intentAction(activity: Activity, v: View?, ad: Int, code: String?, phone: String?) {
            // A null `code` or `phone` is stored as null, and `initViews` turns it into an empty
            // string in mode 3.
            val bundle = Bundle()
            bundle.putInt("ad", ad)
            bundle.putString("code", code)
            bundle.putString("phone", phone)
            if (v != null) {
                CommonUtil.startActivity(activity, v, ModifyOrSettingPassActivity::class.java, bundle)
            } else {
                // With no view, the activity is started with a plain Intent carrying the same
                // bundle.
                val intent = Intent(activity, ModifyOrSettingPassActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }

    }

}
