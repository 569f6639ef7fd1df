/*
 * Turns taps on an on-screen number pad into a money amount and shows it as it is typed. Each
 * digit or decimal-point tap appends one character to numTask, delete drops the last one, and
 * every change calls showNum, which rebuilds the text from the list and writes it to
 * tv_input_money. On the pay button, getAllNum parses that same text into a BigDecimal, which is
 * toasted before a dialog is opened.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.PayForMvpView
import cn.garberio.haobei.ui.presenter.PayForPresenter
import cn.garberio.haobei.utils.ShowDialog

import kotlinx.android.synthetic.main.activity_payfor.*

import java.math.BigDecimal

import javax.inject.Inject

class PayForActivity : BaseActivity(), PayForMvpView {

    @Inject
    lateinit var mPresenter : PayForPresenter

    override val contentViewId = R.layout.activity_payfor

    /**
     * Typed characters in order, each a single digit or "."; at most one "." is kept.
     */
    private val numTask = mutableListOf<String>()

    companion object {
        // The size check runs before adding, so up to TASK_MAX_SIZE + 1 characters fit: at size 10
        // one more is added, at 11 it is refused.
        private const val TASK_MAX_SIZE = 10

        // The bundle is empty; a non-null view is handed to CommonUtil.startActivity, otherwise a
        // plain intent is started.
        fun intentAction(activity: Activity, v: View?) {
            val bundle = Bundle()
            if (null != v) {
                CommonUtil.startActivity(activity, v, PayForActivity::class.java, bundle)
            } else {
                val intent = Intent(activity, PayForActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }

        }
    }


    override fun initViews() {

        StatusBarUtil.setLightMode(this);
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { this@PayForActivity.finish() }


        tv_num0.setOnClickListener(this)
        tv_num1.setOnClickListener(this)
        tv_num2.setOnClickListener(this)
        tv_num3.setOnClickListener(this)
        tv_num4.setOnClickListener(this)
        tv_num5.setOnClickListener(this)
        tv_num6.setOnClickListener(this)
        tv_num7.setOnClickListener(this)
        tv_num8.setOnClickListener(this)
        tv_num9.setOnClickListener(this)
        tv_point.setOnClickListener(this)
        rl_delete.setOnClickListener(this)


        tv_btn_pay_for.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            tv_num0 -> {
                addNum(0)
            }
            tv_num1 -> {
                addNum(1)
            }
            tv_num2 -> {
                addNum(2)
            }
            tv_num3 -> {
                addNum(3)
            }
            tv_num4 -> {
                addNum(4)
            }
            tv_num5 -> {
                addNum(5)
            }
            tv_num6 -> {
                addNum(6)
            }
            tv_num7 -> {
                addNum(7)
            }
            tv_num8 -> {
                addNum(8)
            }
            tv_num9 -> {
                addNum(9)
            }
            tv_point -> {
                addPoint()
            }
            rl_delete -> {
                deleteNum()
            }
            tv_btn_pay_for -> {
                ToastUtil.showShort(getAllNum().toString())
                ShowDialog.FirstSettingPassDialog(this)
            }
        }
    }

    //获取输出的金额
    private fun getAllNum(): BigDecimal {

        var num = showNum()

        // showNum gives "0" for an empty list, and a lone "." would not parse as a number, so it
        // is mapped to zero here; otherwise leading zeros parse away, e.g. "007" gives 7 and
        // "12.5" gives 12.5.
        return if (num == ".") BigDecimal.ZERO else num.toBigDecimal()
    }

    private fun deleteNum() {
        if (numTask.size > 0) {
            numTask.removeAt(numTask.size - 1)
        }
        this.showNum()
    }

    private fun addNum(num: Int) {
        if (numTask.size <= TASK_MAX_SIZE) {
            numTask.add(num.toString())
        }
        this.showNum()
    }

    private fun addPoint() {
        if (numTask.size <= TASK_MAX_SIZE) {
            // A second point is refused with a toast, so the text keeps at most one decimal
            // separator.
            if (numTask.contains(".")) {
                ToastUtil.showShort("已输入小数点")
            } else {
                numTask.add(".")
            }
        }
        this.showNum()
    }

    private fun showNum(): String {
        var sb: String = ""
        if (numTask.isNotEmpty()) {
            for (i in numTask) {

                sb += i
            }
        } else {
            sb = "0"
        }

        tv_input_money.text = sb
        return sb
    }

    override fun onActivityInject() {

        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)

        // Attaching needs the injected presenter, so this has to come after inject().
        mPresenter.attachView(this)
    }
}
