/*
 * Shows the order-placed screen. It reads the order id from the launching intent, asks the
 * injected presenter for that order's details, and fills in the paid amount, order number and bank
 * transfer fields when the presenter calls orderDetail back. initViews uses mPresenter, so
 * onActivityInject must already have run.
 */
package cn.garberio.haobei.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.garberio.appcore.extention.ofColor
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.OrderDetailsVo
import cn.garberio.haobei.ui.mvpview.SubmitOrderSuccessMvpView
import cn.garberio.haobei.ui.presenter.SubmitOrderSuccessPresenter
import cn.garberio.haobei.utils.ClipboardUtil
import cn.garberio.haobei.utils.DoubleUtils

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_submit_order_success.*

class SubmitOrderSuccessActivity : BaseActivity(), SubmitOrderSuccessMvpView {

    // Set in onActivityInject. Reading it before injection throws an uninitialized lateinit
    // exception.
    @Inject
    lateinit var mPresenter: SubmitOrderSuccessPresenter

    override val contentViewId: Int = R.layout.activity_submit_order_success

    // Holds 0 when the intent has no extras or no "orderId" entry. The details click handler reads
    // it later, so it must be stored here rather than kept local.
    var id = 0
    override fun initViews() {
        StatusBarUtil.setColorNoTranslucent(this, ofColor(this, R.color.blue1D))
        StatusBarUtil.setDarkMode(this)
        id = intent.extras?.getInt("orderId") ?: 0
        mPresenter.getOrderDetail(id)
        findViewById<TextView>(R.id.tv_order_details).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val b = Bundle()
                // The order id is forwarded under the key "id", not the "orderId" key this screen
                // received it under.
                b.putInt("id", id)
                startActivity(this@SubmitOrderSuccessActivity, tv_order_details, OrderDetailActivity::class.java, b)
            }
        })
    }
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build().inject(this)
        // Attaching the view lets the presenter deliver results through orderDetail.
        mPresenter.attachView(this)
    }

    override fun onClick(v: View?) {

    }

    override fun orderDetail(it: OrderDetailsVo) {
        // A missing payMoney is formatted as zero, using BigDecimal.ZERO.
        tv_actually_paid_money.setText(DoubleUtils.doubleValue(it.data?.payMoney?:BigDecimal.ZERO))
        tv_order_num.setText("订单编号："+it.data?.orderNum)

        tv_account_name.setText("户名："+it.data?.prj?.accountName)
        tv_account.setText(it.data?.prj?.account)
        tv_account_bank.setText(it.data?.prj?.bank)
        tv_remarks.setText(it.data?.prj?.bankRemark)

        // A new listener replaces the old one each time details arrive. It copies the account text
        // on screen at tap time, not a value captured here.
        iv_code.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ClipboardUtil.CopyClipboard(this@SubmitOrderSuccessActivity, tv_account.text.toString())
                Toast.makeText(this@SubmitOrderSuccessActivity, "账户已复制", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
