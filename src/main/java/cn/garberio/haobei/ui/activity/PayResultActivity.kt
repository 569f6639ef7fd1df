/*
 * Shows the receipt after a payment. Order fields are read from intent extras, the amount and time
 * are formatted, and a 15-second countdown starts that closes the screen when it ends. The orderId
 * extra is kept, because either button passes it to the next screen and then finishes this one.
 * onDestroy cancels the timer so it stops calling back into a finished activity.
 */
package cn.garberio.haobei.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.statusbar.StatusBarUtil
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.ui.mvpview.PayResultMvpView
import cn.garberio.haobei.ui.presenter.PayResultPresenter
import cn.garberio.haobei.utils.DateFormatter
import cn.garberio.haobei.utils.DoubleUtils
import kotlinx.android.synthetic.main.activity_pay_result.*

import java.math.BigDecimal

import javax.inject.Inject

class PayResultActivity: BaseActivity(), PayResultMvpView {

    override val contentViewId = R.layout.activity_pay_result

    @Inject lateinit var mPresenter: PayResultPresenter

    private var orderId:Int = 0

    /**
     * The timer counts down 15000 ms and ticks every 1000 ms, giving about fifteen label updates
     * before onFinish.
     */
    private val totalTime: Long = 15000
    private val spaceTime: Long = 1000
    private var timeCount: TimeCount? = null



    override fun initStatusBar() {
        StatusBarUtil.setStatusColor(this)
        // The order-details click listener is registered here; the lottery button's listener is
        // set in initViews.
        tv_order_details.setOnClickListener(this)
    }


    override fun initViews() {

        toolbar.setNavigationIcon(R.mipmap.back_white)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        tv_title.text = "支付成功"
        tv_participate_lucky_draw.setOnClickListener(this)

        orderId = intent.getIntExtra("orderId",0)
        // A nonzero isLuckDraw shows the lottery button; a missing extra defaults to 0 and hides
        // it.
        val isLuckDraw = intent.getIntExtra("isLuckDraw",0)
        val pay_amount = intent.getStringExtra("pay_amount")
        val order_no = intent.getStringExtra("order_no")
        val place_order_time = intent.getLongExtra("place_order_time",0L)
        val method_payment = intent.getStringExtra("method_payment")

        // pay_amount must be a numeric string: BigDecimal throws on a non-numeric value, and the
        // amount is formatted from a BigDecimal so no binary double is parsed first.
        tv_pay_amount.text = "¥"+DoubleUtils.doubleValue(BigDecimal(pay_amount))
        tv_order_no.text = "订单编号："+order_no
        tv_place_order_time.text = "下单时间："+DateFormatter.getShortTimeShort(place_order_time)
        tv_method_payment.text = "支付方式："+method_payment

        if(isLuckDraw == 0){
            tv_participate_lucky_draw.visibility = View.GONE
        }else{
            tv_participate_lucky_draw.visibility = View.VISIBLE
        }

        startTimer()
    }

    override fun onClick(v: View) {
        when(v){
            tv_order_details->{
                val bundle = Bundle()
                bundle.putInt("id",orderId)
                // The next screen gets the order under key "id", while the lottery screen below
                // gets it under "orderId".
                startActivity(this, tv_order_details, OrderDetailActivity::class.java, bundle)
                finish()
            }
            tv_participate_lucky_draw->{
                val bundle = Bundle()
                bundle.putInt("orderId",orderId)
                startActivity(this, tv_participate_lucky_draw, ParticiLuckyDrawActivity::class.java, bundle)
                finish()
            }
        }
    }

    override fun onActivityInject() {
        DaggerViewComponent
            .builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }


    private fun startTimer() {
        // The TimeCount is created once and reused; calling start() again restarts it from the
        // full 15000 ms.
        if (timeCount == null) {
            timeCount = TimeCount(totalTime, spaceTime)
        }
        timeCount!!.start()
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy, so no pending tick or finish runs on a
        // destroyed activity.
        timeCount?.cancel()
        super.onDestroy()
    }


    inner class TimeCount(
        millisInFuture: Long, countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) { //millisInFuture:要开始倒计时的时间，countDownInterval:每隔多长时间回调一次onTick方法

        override fun onTick(millisUntilFinished: Long) {        //在倒计时过程中回调
            // Integer division truncates: 14999 ms left shows "14", and 999 ms shows "0".
            tv_times.text = "" + millisUntilFinished / 1000      //剩余毫秒数除以1000得到秒数
        }

        override fun onFinish() {                                   //倒计时完成时回调
            // Closes the receipt automatically if neither button is pressed within the countdown.
            finish()
        }
    }
}
