/*
 * Runs a credit-card binding screen that shows the entry form first and swaps it for a success
 * panel when the add button is tapped. initViews resets the agreement check, hides the success
 * panel and routes every clickable view to onClick. onClick toggles the agreement check, opens an
 * expiry-date picker, or switches panels. The picker reports back through onDateSet, which stores
 * the chosen date as text and as epoch milliseconds. onActivityInject fills mPresenter and
 * attaches this view to it.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.MineCreditCardView
import cn.garberio.haobei.ui.presenter.MineCreditCardPresenter
import cn.garberio.haobei.utils.StatusBarViewUtil

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_add_credit_card.*

/**
 * Description:绑定其他信用卡
 */
class AddCreditCardActivity : BaseActivity(), MineCreditCardView, View.OnClickListener,DatePickerDialog.OnDateSetListener{//选择日期的监听

    @Inject
    lateinit var mPresenter: MineCreditCardPresenter

    override val contentViewId: Int = R.layout.activity_add_credit_card

    // Whether the agreement box is checked; onClick and initRead always change it together with
    // the icon.
    var isRead: Boolean = false
    override fun initViews() {
        StatusBarViewUtil.setStatusTransparent(this@AddCreditCardActivity)
        StatusBarUtil.setLightMode(this@AddCreditCardActivity)
        tv_title.text = "信用卡绑定"
        ns_add_credit_card.visibility = View.VISIBLE
        rl_mine_credit_card_bindsuccess.visibility = View.GONE

        initRead()

        iv_back.setOnClickListener(this)
        tv_btn_add_card.setOnClickListener(this)
        rl_radio_check.setOnClickListener(this)
        ll_expiration_date.setOnClickListener(this)

        tv_btn_mine_credit_card_close.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        // A null view matches no branch, so it returns early.
        if (view == null) return
        when (view) {
            iv_back -> finish()
            // Only swaps the title and panels; this branch reads neither isRead nor the chosen
            // date.
            tv_btn_add_card -> {
                tv_title.text = "绑定成功"
                ns_add_credit_card.visibility = View.GONE
                rl_mine_credit_card_bindsuccess.visibility = View.VISIBLE
            }

            rl_radio_check -> {
                // Flips the flag and sets the matching icon in the same step, so the two stay in
                // step.
                if (!isRead) {
                    isRead = true
                    iv_radio_check.setImageResource(R.mipmap.radio_check)
                } else {
                    isRead = false
                    iv_radio_check.setImageResource(R.mipmap.radio_uncheck)
                }
            }

            ll_expiration_date -> {
                /**
                 * 失效日期
                 */
                val now = Calendar.getInstance()
                // The picker opens on today; Calendar.MONTH is zero-based, the same month form
                // onDateSet receives.
                val dpd = DatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                )
                // No day before today can be picked.
                dpd.minDate = Calendar.getInstance()
                dpd.accentColor = Color.parseColor("#3EAAFF")
                dpd.show(supportFragmentManager, "Datepickerdialog")
            }
            tv_btn_mine_credit_card_close->{
                finish()
            }
        }
    }


    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        // Must come after inject(this), since mPresenter is lateinit and reading it earlier
        // throws.
        mPresenter.attachView(this)
    }

    companion object {
        /**
         * With a view, the launch goes through CommonUtil.startActivity; without one, a plain
         * Intent is used. The bundle is empty either way.
         */
        fun intentAction(activity: Activity, v: View?) {
            var b = Bundle()
            if (v != null) {
                CommonUtil.startActivity(activity, v, AddCreditCardActivity::class.java, b)
            } else {
                val intent = Intent(activity, AddCreditCardActivity::class.java)
                intent.putExtras(b)
                activity.startActivity(intent)
            }
        }
    }



    // Epoch milliseconds of the chosen expiry date, or 0 until a date is picked.
    var date: Long = 0

    var birthday: String = ""
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Month is shifted by one because the picker is zero-based; monthOfYear 0 and day 5 give a
        // string ending "-1-5", with no zero padding.
        birthday = year.toString() + "-" + (monthOfYear + 1).toString() + "-" + dayOfMonth.toString()
        tv_expiration_date.text = birthday
        tv_expiration_date.setTextColor(resources.getColor(R.color.black_66))
        var sdf = SimpleDateFormat("yyyy-MM-dd")
        // The unpadded text is still parsed by this pattern, giving midnight in the default time
        // zone.
        val date = sdf.parse(birthday)
        this.date = date.time
    }

    // Called from initViews so the screen always opens unchecked.
    fun initRead() {
        isRead = false
        iv_radio_check.setImageResource(R.mipmap.radio_uncheck)
    }
}
