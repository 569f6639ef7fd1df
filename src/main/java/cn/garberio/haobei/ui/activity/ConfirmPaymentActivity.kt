/*
 * Confirms an order for the BenefitVo passed in the intent and pays for it through whichever
 * payment channel the user picks. initViews fills the screen and asks the presenter for the
 * profile, auth status, payment types and addresses. The pay button calls orderMore, and
 * generateOrderMore then stores the order and branches on mIndex to one channel. Each channel
 * reports back in its own way: presenter callbacks, onActivityResult, EventBus events or polling
 * in onResume. All of them end in paySuccess or payFailure, which read the lateinit order and so
 * need an order to exist first.
 */
package cn.garberio.haobei.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.startActivity
import cn.garberio.appcore.ui.base.BaseActivity
import cn.garberio.appcore.util.CommonUtil
import cn.garberio.appcore.util.alert.AlertHelper
import cn.garberio.appcore.util.net.MessageDataEvent
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.BenefitVo
import cn.garberio.haobei.pojo.HaoBeiPayVo
import cn.garberio.haobei.pojo.JsonResultVo
import cn.garberio.haobei.pojo.OmiPayBean
import cn.garberio.haobei.pojo.OrderVo
import cn.garberio.haobei.pojo.PayTypeVo
import cn.garberio.haobei.pojo.ResultPaypalVo
import cn.garberio.haobei.pojo.ResultWxPayVo
import cn.garberio.haobei.pojo.ResultYeePayVo
import cn.garberio.haobei.pojo.UserAddressItem
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.pojo.UserWalletVo
import cn.garberio.haobei.pojo.YeepayStatusVo
import cn.garberio.haobei.ui.adapter.PayTypeItemAdapter
import cn.garberio.haobei.ui.mvpview.ConfirmPaymentMvpView
import cn.garberio.haobei.ui.presenter.ConfirmPaymentPresenter
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DoubleUtils
import cn.garberio.haobei.utils.ShowDialogIntegration
import cn.garberio.haobei.utils.pay.PayResult
import cn.garberio.haobei.utils.pay.WxPayUtil
import cn.garberio.haobei.wxapi.WxPayCallBack
import cn.garberio.haobei.wxapi.WxPayVo

import com.alibaba.fastjson.JSON
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.lang.ref.WeakReference
import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_confirm_payment.*

import org.greenrobot.eventbus.Subscribe

/**
 * Receives the presenter's results through ConfirmPaymentMvpView and also listens on GenApp.bus,
 * registered in initViews and unregistered in onDestroy.
 */
class ConfirmPaymentActivity : BaseActivity(),ConfirmPaymentMvpView {

    /**
     * Request codes tell onActivityResult which PayWebActivity flow returned; a result with any
     * other code is handed to Stripe.
     */
    private val POLI_PAY_REQUEST: Int= 1234

    private val PAYPAL_PAY_REQUEST: Int = 1245

    /**
     * Reads msg.obj as a String map wrapped in PayResult; any other object type makes the cast
     * throw ClassCastException.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {

            val payResult = PayResult(msg.obj as Map<String, String>)

            val resultInfo = payResult.result// 同步返回需要验证的信息

            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {

                // Type 2 is shown as "Alipay" on the result screen.
                paySuccess(2)
            } else {
                ToastUtil.showShort("支付失败")
                payFailure()
            }
        }
    }

    /**
     * Injected and attached to this view in onActivityInject.
     */
    @Inject
    lateinit var mPresenter: ConfirmPaymentPresenter


    /**
     * Built in initWxPay; getWxToken dereferences it with !!, so it throws if initWxPay has not
     * run.
     */
    private var msgApi: IWXAPI? = null

    /**
     * Assigned only in generateOrderMore; payFailure, paySuccess and getUserWalletSuccess read it
     * and throw UninitializedPropertyAccessException if no order has been created yet.
     */
    private lateinit var order: OrderVo

    private var paymentIntentClientSecret: String? = null


    /**
     * Order id saved for the balance payment, because the wallet check runs before haobeiPay is
     * sent.
     */
    var haobeiId: Int = 0

    /**
     * Dialog returned by the balance payment dialog; haobeiPay dismisses it once the server
     * confirms.
     */
    var Dio: Dialog? = null

    /**
     * 是否设置支付密码
     */
    var isPwd = 0

    /**
     * Copied from the benefit and passed on to PayResultActivity.
     */
    private var isLuckDraw: Int = 0

    var projectId: Int = 0

    /**
     * Stays 0 until an order is created; onResume treats a non-zero value as the signal to poll
     * the payment status.
     */
    var orderId: Int = 0

    override val contentViewId = R.layout.activity_confirm_payment

    lateinit var payTypeAdapter: PayTypeItemAdapter

    /**
     * initPayList clears and refills this list in place; the adapter's click handler reads entries
     * from it by position.
     */
    private var payTypeList = arrayListOf<PayTypeVo>()

    var muri: String = ""

    // Created on first use, by a card payment or by a Stripe result arriving in onActivityResult.
    private val stripe by lazy { Stripe(applicationContext, PaymentConfiguration.getInstance(applicationContext).publishableKey) }

    /**
     * Auth status from getusersAuthSuccess; 0 when the response has no data.
     */
    var status: Int=0

    /**
     * Null until a default address loads or one is picked; the pay button refuses to place an
     * order while it is null.
     */
    private var addressId:Int? = null

    override fun initViews() {
        GenApp.bus.register(this)

        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        tv_title.text = "确认订单"

        // The !! on the next call throws if the activity was started without a "benefit" extra.
        val data = intent.getParcelableExtra<BenefitVo>("benefit")

        initInfoView(data!!)

        initWxPay()

        mPresenter.getUserProfile()

        mPresenter.getusersAuth()

        recycler_pay_type.layoutManager = LinearLayoutManager(this)

        // The callback gets the clicked position; mIndex takes that entry's type code, and a null
        // type becomes 0, which no branch in generateOrderMore handles.
        payTypeAdapter = PayTypeItemAdapter(payTypeList) {
            mIndex = payTypeList[it].type ?: 0
            payTypeAdapter.index = it
            payTypeAdapter.notifyDataSetChanged()
        }

        recycler_pay_type.adapter = payTypeAdapter

        // Sent only after payTypeAdapter is assigned, because initPayList calls
        // notifyDataSetChanged on it.
        mPresenter.getPayList(data.id ?: 0)

        tv_requirements.setOnClickListener(this)

        rl_choose_address.setOnClickListener(this)

        tv_pay.setOnClickListener {

            if (addressId == null){
                ToastUtil.showShort("请选择收获地址")
                return@setOnClickListener
            }
            val phone = tv_contact_phone.text.toString().trim()
            val note = tv_note.text.toString().trim()
            val number = tv_num.text.toString().toInt()
            // The created order arrives in generateOrderMore, which starts the channel chosen by
            // mIndex.
            mPresenter.orderMore(addressId,data.id ?: 0,phone,note,number)
        }

        mPresenter.getUsersAddress()
    }

    /**
     * Sets up the prices and the quantity stepper. For types 4, 5 and 7 the total is
     * appointmentMoney times the quantity, e.g. 100 × 3 gives 300.
     */
    fun initInfoView(data: BenefitVo) {

        isLuckDraw = data.isLuckDraw ?: 0

        tv_contact_phone.setText(GenApp.preferencesHelper.getStringConfig("phone"))

        tv_name.text = data.benefitName

        if (data.type == 4 ||
                data.type == 7 || data.type == 5) {
            tv_amount.text = DoubleUtils.doubleValue(data.appointmentMoney ?: BigDecimal.ZERO)
            tv_all_amount.text = DoubleUtils.doubleValue(data.fullAmount ?: BigDecimal.ZERO)
            tv_combined.text = DoubleUtils.doubleValue(data.appointmentMoney?.multiply(BigDecimal(tv_num.text.toString())) ?: BigDecimal.ZERO)
        } else {
            tv_amount.text = DoubleUtils.doubleValue(data.appointmentMoney ?: BigDecimal.ZERO)
            tv_all_amount.text = DoubleUtils.doubleValue(data.fullAmount ?: BigDecimal.ZERO)
            tv_combined.text = DoubleUtils.doubleValue(data.appointmentMoney ?: BigDecimal.ZERO)
        }

        tv_appointment.text = data.moneyText

        // A null or empty moneyText falls back to the default label.
        if (data.moneyText.isNullOrEmpty()) {
            tv_appointment.text = "预约金"
        }

        // At quantity 1 the toast shows and the second check fails, so the count never drops below
        // 1; at 2 it drops to 1 and the total is recomputed.
        iv_minus.setOnClickListener {
            if (tv_num.text.toString().toInt() == 1){
                ToastUtil.showShort("认购数量不能再减少了")
            }
            if (tv_num.text.toString().toInt() > 1) {
                tv_num.text = (tv_num.text.toString().toInt() - 1).toString()
                if (data.type == 4 ||
                        data.type == 7 || data.type == 5) {
                    tv_combined.text = DoubleUtils.doubleValue(data.appointmentMoney?.multiply(BigDecimal(tv_num.text.toString())) ?: BigDecimal.ZERO)
                } else {
                    // For other types the total after a change is fullAmount times the quantity,
                    // e.g. 50 × 2 gives 100.
                    tv_combined.text = DoubleUtils.doubleValue(data.fullAmount?.multiply(BigDecimal(tv_num.text.toString())) ?: BigDecimal.ZERO)
                }
            }

        }

        iv_add.setOnClickListener {
            // A limit of 0 means no cap; with a limit of 3 the count stops at 3.
            if (data.userLimitNum != 0){
                if (tv_num.text.toString().toInt()>=(data.userLimitNum ?: 0)){
                    ToastUtil.showShort("认购份数已达到上限")
                    return@setOnClickListener
                }
            }

            tv_num.text = (tv_num.text.toString().toInt() + 1).toString()
            if (data.type == 4 ||
                    data.type == 7 || data.type == 5) {
                tv_combined.text = DoubleUtils.doubleValue(data.appointmentMoney?.multiply(BigDecimal(tv_num.text.toString())) ?: BigDecimal.ZERO)
            } else {
                tv_combined.text = DoubleUtils.doubleValue(data.fullAmount?.multiply(BigDecimal(tv_num.text.toString())) ?: BigDecimal.ZERO)
            }

        }

    }

    /**
     * EventBus subscriber: an "address" event carries a UserAddressItem that replaces the shown
     * address and addressId. Other messages are ignored.
     */
    @Subscribe
    fun message(event: MessageDataEvent){
        when(event.msg){
            "address" -> {
                val data = event.data as UserAddressItem
                tv_address_name.text = "${data.receiver?:""} ${data.phone?:""}"
                addressId = data.id
            }
        }
    }

    /**
     * The API is created and then registered with the same app id before getWxToken can use it.
     */
    private fun initWxPay() {
        msgApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER")

        msgApi?.registerApp("WECHAT_APP_ID_PLACEHOLDER")
    }


    /**
     * Builds the Dagger view component from App.appComponent, injects the presenter, then attaches
     * this view so that presenter results reach these callbacks.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
                .appComponent(App.appComponent)
                .build()
                .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * Handles the two views given this listener in initViews. Choosing an address stops early when
     * CommonUtils.toLogin returns false.
     */
    override fun onClick(v: View) {

        if (v == rl_choose_address) {
            if (!CommonUtils.toLogin(this)){
                return
            }
            MineAddressActivity.intentAction(this,rl_choose_address,true)
        } else if (v == tv_requirements) {
            val bundle = Bundle()
            bundle.putString("uri", "http://www.baidu.com")
            bundle.putString("title", "买家须知")
            startActivity(this, tv_requirements, WebViewActivity::class.java, bundle)
        }
    }

    override fun stripeToken(it: OmiPayBean) {
        visaPay(it)
    }

    /**
     * The payload is a JSON string that fastjson parses into WxPayVo; the outcome arrives later as
     * a WxPayCallBack event handled by onWxPayBack.
     */
    override fun wxToken(it: ResultWxPayVo) {

        val wxPayVo = JSON.parseObject(it.data, WxPayVo::class.java)

        getWxToken(wxPayVo)
    }



    override fun getUserProfileSuccess(it: UserProfileVo) {
        // A value of 0 makes getUserWalletSuccess ask the user to set a payment password before
        // paying by balance.
        isPwd = it.data?.hasPayPassword ?: 0
    }

    override fun haobeiPay(it: HaoBeiPayVo) {
        Dio?.dismiss()
        // Type 7 is shown as "好贝" on the result screen.
        paySuccess(7)
    }

    /**
     * Opens the returned cashier page with a plain startActivity, so no result comes back here.
     * onResume polls yeepayStatus on return instead, since mIndex is 3 and orderId is set.
     */
    override fun yeepay(it: ResultYeePayVo) {
        val bundle = Bundle()

        bundle.putString("uri", it.data)
        bundle.putString("title", "收银台")

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun getusersAuthSuccess(it: UserAuthVo) {
        status = it.data?.status?:0
    }

    /**
     * Drops type 5 entries and preselects the first remaining one. For example, types [5, 1, 7]
     * leave [1, 7] and set mIndex to 1; an empty result leaves mIndex unchanged.
     */
    override fun initPayList(it: List<PayTypeVo>) {
        payTypeList.clear()

        it.forEach {
            if (it.type != 5){
                payTypeList.add(it)
            }
        }

        if (payTypeList.isNotEmpty()){
            mIndex =payTypeList[0].type ?: 0
        }

        payTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Only the exact string "SUCCESS" counts as paid; any other value goes to payFailure, which
     * leaves this screen.
     */
    override fun yeepayStatus(it: YeepayStatusVo) {
        if (it.data == "SUCCESS"){
            paySuccess(3)
        }else{
            payFailure()
        }
    }

    /**
     * Opens the submitted-order screen with orderId and, unlike the other channels, does not
     * finish this activity.
     */
    override fun bankTransfer(it: HaoBeiPayVo) {
        val bundle = Bundle()
        bundle.putInt("orderId",orderId)
        startActivity(this,tv_requirements,SubmitOrderSuccessActivity::class.java,bundle)
    }

    /**
     * Every entry marked isDefault is applied in turn, so the last one wins; with none, addressId
     * stays null.
     */
    override fun getUsersAddressSuccess(it: List<UserAddressItem>) {
        it.forEach {
            if (it.isDefault==1){
                tv_address_name.text = "${it.receiver?:""} ${it.phone?:""}"
                addressId = it.id
            }
        }
    }

    /**
     * Opens the payment page for a result under PAYPAL_PAY_REQUEST; a null or empty URL does
     * nothing.
     */
    override fun paypalPay(it: ResultPaypalVo) {
        val data = it.data
        if (!data.isNullOrEmpty()){
            val bundle = Bundle()
            bundle.putString("uri",it.data)
            bundle.putString("title","")
            CommonUtil.startActivityForResult(this,tv_pay,PayWebActivity::class.java,bundle,PAYPAL_PAY_REQUEST)
        }
    }

    override fun getUserWalletSuccess(it: UserWalletVo) {
        // The balance is compared with what the order charges. A null wallet point throws here.
        val amount = order.payMoney ?: BigDecimal.ZERO
        // compareTo-based >= ignores scale, so a point balance of 50.00 against a payMoney of
        // 49.99 counts as enough.
        val hasPay = it.data?.point!! >= BigDecimal(amount.toString())
        if (hasPay){
            //好贝金额足够
            //判断有没有支付密码
            if (isPwd==0) {
                //没有设置
                ShowDialogIntegration.setPwdDialog(this,1){
                    ForgetPayPassActivity.intentAction(this,it,1)
                }
            }else{
                //好贝支付弹窗
                val allAmount = tv_combined.text.toString()
                val name = tv_name.text.toString()
                ShowDialogIntegration.haoBeiPayDialog(this,allAmount,name){payType,dialog->
                    mPresenter.haobeiPay(haobeiId,String.format(java.util.Locale.ROOT, "%06d", payType))
                    Dio = dialog
                }
            }
        }else{
            ToastUtil.showShort("好贝金额不足！")
        }
    }

    /**
     * Type 0 goes to getAliToken; any type other than 0 or 2 does nothing.
     */
    override fun omiToken(it: OmiPayBean, type: Int) {
        // Type 2 (POLi) opens its payment page, which reports back to onActivityResult.
        if (type == 0) {
            getAliToken(it)
        } else if (type == 2) {
            val bundle = Bundle()
            bundle.putString("uri", it.url)
            bundle.putString("title", "")
            CommonUtil.startActivityForResult(this,tv_pay,PayWebActivity::class.java,bundle,POLI_PAY_REQUEST)
        }
    }

    /**
     * The order is stored before branching because every result handler reads it. mIndex 1 is
     * WeChat, 2 and 6 go to omiPay with types 0 and 2, 3 is yeepay, 4 is PayPal, 7 checks the
     * wallet and 8 is bank transfer; any other value only creates the order.
     */
    override fun generateOrderMore(it: OrderVo) {
        order = it
        projectId = it.projectId ?: 0
        orderId = it.id ?: 0
        when (mIndex) {
            1 -> mPresenter.wxPay(it.id ?: 0)
            2 -> mPresenter.omiPay(it.id ?: 0, 0)
            3 -> mPresenter.yeepay(it.id ?: 0)
            4 -> mPresenter.paypalPay(it.id ?: 0)
            6 -> mPresenter.omiPay(it.id ?: 0, 2)
            7 -> {
                haobeiId = it.id ?: 0
                mPresenter.getUserWallet()
            }
            8 -> mPresenter.bankTransfer(it.id ?: 0)
        }
    }

    /**
     * Reads the card details from the adapter's input. If they are missing it only shows a toast,
     * without payFailure. On success it calls onPost, and each branch of the Stripe result in
     * onActivityResult then calls onPostEnd. A null clientSecret is passed as an empty string.
     */
    fun visaPay(it: OmiPayBean) {

        val paymentMethodCreateParams =
                payTypeAdapter.input.paymentMethodCreateParams

        if (paymentMethodCreateParams != null) {
            onPost("")
            val confirmPaymentIntentParams = ConfirmPaymentIntentParams
                    .createWithPaymentMethodCreateParams(paymentMethodCreateParams,
                            it.clientSecret ?: "")

            stripe.confirmPayment(this, confirmPaymentIntentParams)
        } else {
            ToastUtil.showShort("支付失败")
        }

    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 2355 counts as a PayPal success; any other code, including a cancel,
        // goes to payFailure.
        if (PAYPAL_PAY_REQUEST == requestCode){
            // Any request code other than the PayPal and POLi ones is treated as Stripe's result.
            if (resultCode==2355){
                paySuccess(4)
            }else{
                ToastUtil.showShort("支付失败")
                payFailure()
            }
        }else if (POLI_PAY_REQUEST == requestCode){
            // Only resultCode 2345 counts as a POLi success.
            if (resultCode==2345){
                paySuccess(6)
            }else{
                ToastUtil.showShort("支付失败")
                payFailure()
            }
        }else {
            val self = WeakReference<ConfirmPaymentActivity>(this)
            stripe.onPaymentResult(requestCode, data,
                    object : ApiResultCallback<PaymentIntentResult> {
                        override fun onSuccess(result: PaymentIntentResult) {

                            val paymentIntent = result.intent
                            val status = paymentIntent.status
                            // Any status other than Succeeded is treated as a failure and leaves
                            // the screen through payFailure.
                            if (status == StripeIntent.Status.Succeeded) {
                                // Payment completed successfully
                                Log.d("VisaPay", "Payment succeeded----${paymentIntent.id}")
                                // Type 3 falls into the bank-card label in paySuccess.
                                paySuccess(3)
                                onPostEnd()
                            } else {
                                // Payment failed
                                Log.d("VisaPay", "Payment failed----${paymentIntent.lastPaymentError?.message}")
                                ToastUtil.showShort("支付失败")
                                payFailure()
                                onPostEnd()
                            }
                        }

                        override fun onError(e: Exception) {
                            Log.d("VisaPay", "Payment failed----${e.toString()}")
                            ToastUtil.showShort("支付失败")
                            payFailure()
                            onPostEnd()
                        }
                    })
        }

    }

    @Subscribe
    fun onWxPayBack(it: WxPayCallBack) {
        // type 0 means success; otherwise the event's desc is shown before payFailure.
        if (it.type == 0)
            paySuccess(1)
        else{
            ToastUtil.showShort(it.desc)
            payFailure()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initViews, so the bus stops delivering address and WeChat
        // events to a destroyed activity.
        GenApp.bus.unregister(this)
    }


    fun getAliToken(it: OmiPayBean) {
        val aliPayVo = JSON.parseObject(it.jsonResult, JsonResultVo::class.java)

    }

    /**
     * Needs msgApi from initWxPay; the !! throws if it is null.
     */
    fun getWxToken(it: WxPayVo) {
        WxPayUtil.doWxPay(msgApi!!, it)
    }


    /**
     * Starts at 1; initPayList and the adapter's click handler overwrite it, and onResume and
     * generateOrderMore read it.
     */
    var mIndex: Int=1

    /**
     * Opens the detail screen of the order just created and closes this one, so every failure path
     * needs order to be set.
     */
    private fun payFailure() {
        val bundle = Bundle()
        bundle.putInt("id", order.id ?: 0)
        startActivity(this, tv_pay, OrderDetailActivity::class.java, bundle)
        finish()
    }

    /**
     * The result screen opens only after the user confirms the tip dialog. Types 3 and any
     * unlisted value get the bank-card label, and a null payMoney is written as the text "null".
     */
    private fun paySuccess(type: Int) {
        AlertHelper.showTipDialog(this, "支付成功") { _, _ ->
            val bundle = Bundle()
            bundle.putInt("orderId", order.id ?: 0)
            bundle.putString("pay_amount", "${order.payMoney}")
            bundle.putString("order_no", order.orderNum ?: "")
            bundle.putLong("place_order_time", order.created ?: 0L)
            bundle.putInt("isLuckDraw", isLuckDraw)
            bundle.putString("method_payment", when (type) {
                1 -> "微信"
                2 -> "Alipay"
                4 -> "Paypal"
                6 -> "Poli Pay"
                7 -> "好贝"
                else -> "银行卡"
            })
            startActivity(this, tv_pay, PayResultActivity::class.java, bundle)
            finish()
            AlertHelper.dismissTipDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume after an order exists with mIndex 3, not only when returning from
        // the cashier page.
        if (orderId !=0 && mIndex == 3){
            mPresenter.yeepayStatus(orderId)
        }
    }

}
