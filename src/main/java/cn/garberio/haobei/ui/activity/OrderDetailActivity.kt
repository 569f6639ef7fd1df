/*
 * Shows one order's details and lets the buyer pay, cancel, confirm receipt, rate the order or
 * view a transfer voucher, with the visible controls chosen by the order status. initViews reads
 * the order id from the intent extras and asks the injected presenter for the user profile, the
 * auth status and the order detail. Each presenter reply comes back through an OrderDetailMvpView
 * override that fills views or fields. orderDetail then requests the pay-type list, and the type
 * held in selectCheck decides which presenter payment call the pay button makes. Payment outcomes
 * arrive through presenter callbacks, through onActivityResult for the web and Stripe flows, or
 * through a bus event for WeChat Pay, and each success goes through paySuccess, which opens the
 * result screen and finishes this one.
 */
package cn.garberio.haobei.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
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
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.R
import cn.garberio.haobei.core.App
import cn.garberio.haobei.di.component.DaggerViewComponent
import cn.garberio.haobei.pojo.CancelOrderVo
import cn.garberio.haobei.pojo.ConfirmReceiptVo
import cn.garberio.haobei.pojo.HaoBeiPayVo
import cn.garberio.haobei.pojo.OmiPayBean
import cn.garberio.haobei.pojo.OrderDetailsVo
import cn.garberio.haobei.pojo.PayTypeVo
import cn.garberio.haobei.pojo.ResultPaypalVo
import cn.garberio.haobei.pojo.ResultWxPayVo
import cn.garberio.haobei.pojo.ResultYeePayVo
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.pojo.UserWalletVo
import cn.garberio.haobei.pojo.YeepayStatusVo
import cn.garberio.haobei.ui.adapter.PayTypeListAdapter
import cn.garberio.haobei.ui.mvpview.OrderDetailMvpView
import cn.garberio.haobei.ui.presenter.OrderDetailPresenter
import cn.garberio.haobei.utils.CommonUtils
import cn.garberio.haobei.utils.DateFormatter
import cn.garberio.haobei.utils.DoubleUtils
import cn.garberio.haobei.utils.ShowDialog
import cn.garberio.haobei.utils.ShowDialogIntegration
import cn.garberio.haobei.utils.pay.PayResult
import cn.garberio.haobei.utils.pay.WxPayUtil
import cn.garberio.haobei.wxapi.WxPayCallBack
import cn.garberio.haobei.wxapi.WxPayVo

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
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

import kotlinx.android.synthetic.main.activity_order_detail.*

import org.greenrobot.eventbus.Subscribe

/**
 * Registers itself on GenApp.bus in initViews and unregisters in onDestroy, so onWxPayBack only
 * receives events between those two calls.
 */
class OrderDetailActivity : BaseActivity() , OrderDetailMvpView {

    override val contentViewId: Int = R.layout.activity_order_detail

    /**
     * Set by onActivityInject through the Dagger component, which also attaches this activity as
     * the presenter's view; any use before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: OrderDetailPresenter

    /**
     * Pay type code of the chosen option. It starts at 1 and is replaced by the first listed type
     * in getPayLit or by the tapped row. The pay button maps 1, 2, 3, 4, 6, 7 and 8 to presenter
     * calls, so any other value makes a tap do nothing. onResume polls the yeepay status while
     * this is 3.
     */
    var selectCheck = 1
    /**
     * Assigned in initViews; getPayLit and visaPay both read it, so they rely on initViews having
     * run first.
     */
    lateinit var adapter: PayTypeListAdapter

    private var paymentIntentClientSecret: String? = null
    // Created on first use, by a card payment or by a Stripe result arriving in onActivityResult.
    private val stripe by lazy { Stripe(applicationContext, PaymentConfiguration.getInstance(applicationContext).publishableKey) }
    /**
     * Request code for the PayWebActivity that paypalPay opens; onActivityResult treats result
     * code 2355 as success and every other code as failure.
     */
    private val PAYPAL_PAY_REQUEST: Int = 1245

    /**
     * Benefit name copied by orderDetail and passed to the wallet payment dialog.
     */
    var name = ""

    /**
     * Backing list handed to the adapter once; getPayLit clears and refills this same instance so
     * the adapter sees the new rows.
     */
    var payList: ArrayList<PayTypeVo> = ArrayList()

    /**
     * Order id taken from the "id" extra, 0 when it is absent; every order-level presenter call
     * uses it.
     */
    var id = 0

    var orderId = 0

    var status = 0

    /**
     * hasPayPassword from the profile, 0 when missing; 0 makes wallet payment open the password
     * setup dialog instead of the payment dialog.
     */
    var isPwd = 0

    /**
     * Copy of the order id made when wallet payment is chosen, then sent with the password entered
     * in the payment dialog.
     */
    var haobeiId =0

    /**
     * Payment dialog saved by the password callback so that haobeiPay can dismiss it once the
     * presenter reports success.
     */
    var dio : Dialog? = null

    /**
     * Set by orderDetail; paySuccess reads it, so a success callback that arrived before the first
     * detail load would throw UninitializedPropertyAccessException.
     */
    private lateinit var orderDetails: OrderDetailsVo

    /**
     * Opens PayWebActivity for a result with the returned URL; null or empty data does nothing and
     * shows no message.
     */
    override fun paypalPay(it: ResultPaypalVo) {
        if (it.data != null && it.data.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("uri", it.data)
            bundle.putString("title", "")
            CommonUtil.startActivityForResult(this, findViewById(R.id.tv_immediately_pay), PayWebActivity::class.java, bundle, PAYPAL_PAY_REQUEST)
        }
    }

    /**
     * fastjson turns the data string into a WxPayVo, which getWxToken hands to the WeChat SDK.
     */
    override fun wxToken(it: ResultWxPayVo) {
        val wxPayVo: WxPayVo = JSON.parseObject(it.data, WxPayVo::class.java)

        getWxToken(wxPayVo)
    }

    override fun onUploadImgSucceed(url: String) {
        ShowDialogIntegration.gg(url)
    }

    /**
     * Closes the password dialog saved in dio, then reports success with type 7, the wallet label.
     */
    override fun haobeiPay(it: HaoBeiPayVo) {
        dio?.dismiss()
        paySuccess(7)
    }

    /**
     * Proceeds only when the wallet point balance is at least the displayed total. BigDecimal
     * compareTo ignores scale, so a balance of 50.00 against a total of 50 compares as 0 and
     * passes, while 49.99 shows the insufficient-balance toast. A null data or point throws.
     */
    override fun getUserWalletSuccess(it: UserWalletVo) {
        val allprice = tv_total_money.decimalValue
        if (it.data!!.point!!.compareTo(BigDecimal(allprice.toString())) >= 0){
            if (isPwd == 0){


                // No payment password yet: the dialog callback opens ForgetPayPassActivity to set
                // one up.
                ShowDialogIntegration.setPwdDialog(this, 1){
                    //前往忘记密码//设置支付密码
                    ForgetPayPassActivity.intentAction(this@OrderDetailActivity, it ,1)

                }
            }else{
                // The dialog callback formats the entered value as a six-digit zero-padded number,
                // e.g. 1234 becomes 001234; Locale.ROOT keeps the digits ASCII.
                ShowDialogIntegration.haoBeiPayDialog(
                    this,
                    tv_total_money.text.toString(),
                    name
                ) { s, dialog ->

                    mPresenter.haobeiPay(haobeiId , String.format(java.util.Locale.ROOT, "%06d", s))
                    // Kept so that haobeiPay can close the dialog after the presenter reports
                    // success.
                    dio = dialog

                }
            }

        }else{
            ToastUtil.showShort("好贝金额不足！")
        }
    }

    /**
     * Reloads the order; once orderBank is set, the status-0 branch of orderDetail switches to the
     * bank information layout.
     */
    override fun bankTransfer(it: HaoBeiPayVo) {
        mPresenter.getOrderDetail(id)
    }

    override fun getUserProfileSuccess(it: UserProfileVo) {
        isPwd = it.data?.hasPayPassword ?: 0
    }

    override fun getusersAuthSuccess(it: UserAuthVo) {
        status = it.data?.status ?: 0
    }

    /**
     * Drops every type-5 entry and selects the first remaining row. For types [1, 5, 7] the list
     * becomes [1, 7], with selectCheck 1 and index 0. An empty result keeps the previous
     * selectCheck.
     */
    override fun getPayLit(it: List<PayTypeVo>) {
        payList.clear()

        for (vo in it) {
            if (vo.type != 5){
                payList.add(vo)
            }

        }
        if (payList.isNotEmpty()) {
            selectCheck = payList[0].type ?: 0
            adapter.index = 0
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * All view filling is inside benefit?.let, so a null benefit leaves the views unchanged, but
     * the pay list is still requested at the end with benefitId or 0.
     */
    override fun orderDetail(detail: OrderDetailsVo) {

        orderDetails = detail

        val benefit = detail.data?.benefit
        benefit?.let {
            if (detail.data.buyerPhone == null) {
                tv_contact.visibility = View.GONE
            } else {
                tv_contact.text = detail.data.buyerPhone.toString()
            }
            if (detail.data.buyerName == null) {
                iv_consignee.visibility = View.GONE
                tv_consignee.visibility = View.GONE
            } else {
                tv_consignee.text = detail.data.buyerName.toString()
            }

            if (detail.data.buyerAddress == null) {
                tv_shipping_address.visibility = View.GONE
            } else {
                tv_shipping_address.text = detail.data.buyerAddress.toString()
            }
            iv_consignee.setImageResource(R.mipmap.icon_maijia)

            // A null payMoney is shown as zero here and in the other amount fields below.
            tv_actually_paid_money.text = DoubleUtils.doubleValue(detail.data.payMoney ?: BigDecimal.ZERO)

            tv_detail_num.text = String.format(getString(R.string.num), detail.data.num)

            // BigDecimal compareTo ignores scale, so 0.00 counts as zero and shows "0"; otherwise
            // stripTrailingZeros turns 5.50 into "5.5".
            if (detail.data.couponMoney!= null && detail.data.couponMoney!!.compareTo(BigDecimal.ZERO) == 0) {
                tv_coupon_money.text = "0"
            } else {
                tv_coupon_money.text = detail.data.couponMoney?.stripTrailingZeros().toString()
            }
            tv_name.text = detail.data.prj?.name.toString()

            if (detail.data.shipMoney != null && detail.data.shipMoney!!.compareTo(BigDecimal.ZERO)== 0) {
                tv_mail_money.text = "0"
            } else {
                tv_mail_money.text = DoubleUtils.doubleValue(detail.data.shipMoney ?: BigDecimal.ZERO)
            }


            tv_total_money.text = DoubleUtils.doubleValue(detail.data.payMoney ?: BigDecimal.ZERO)

            tv_info.text = detail.data.benefit.benefitName.toString()
            name = detail.data.benefit.benefitName.toString()

            // Loads only the first comma-separated image URL, e.g. "a.jpg,b.jpg" gives "a.jpg",
            // and an empty path when none is set.
            Glide.with(this)
                .load(CommonUtils.getImagePath(this, detail.data.prj?.mainImageUrl?.split(",")?.get(0) ?: ""))
                .into(iv_product_logo)

            tv_order_id.text = detail.data.orderNum
            tv_amount_money.text = DoubleUtils.doubleValue(detail.data.payMoney ?: BigDecimal.ZERO)
            tv_refundable_money.text = DoubleUtils.doubleValue(detail.data.payMoney ?: BigDecimal.ZERO)

            // Overwrites the coupon text set above, so this DoubleUtils format is what appears on
            // screen.
            if (detail.data.couponMoney != null && detail.data.couponMoney!!.compareTo(BigDecimal.ZERO) == 0) {
                tv_coupon_money.text = "0"
            } else {
                tv_coupon_money.text = DoubleUtils.doubleValue(detail.data.couponMoney ?: BigDecimal.ZERO)
            }
            // payTime is converted to a Long timestamp; a null payTime sets null text.
            tv_pay_time.text = detail.data.payTime?.let { time -> DateFormatter.getLongTime(time.toLong()) }

            //物流信息

            if (detail.data.shipName == null) {
                rl_logistics_name.visibility = View.GONE
            } else {
                rl_logistics_name.visibility = View.VISIBLE
                tv_logistics_name.text = detail.data.shipName
            }

            if (detail.data.shipNum == null) {
                rl_logistics_num.visibility = View.GONE
            } else {
                rl_logistics_num.visibility = View.VISIBLE
                tv_logistics_num.text = detail.data.shipNum
            }

            // Defaults applied before the status switch, because orderDetail runs again on every
            // onResume and after bankTransfer; each branch then overrides what it needs.
            rl_bank_info.visibility = View.GONE
            rv_pay_type.visibility = View.VISIBLE
            rl_pay_title.visibility = View.GONE
            tv_request_refund.visibility = View.GONE
            tv_pay_title.text = "选择支付方式"
            //判断订单状态
            when (detail.data.status) {
                //待支付
                0 -> {
                    rl_pay_title.visibility = View.VISIBLE
                    re_btn.visibility = View.VISIBLE
                    // A non-null orderBank hides the pay list and the pay button. Sub-status 0
                    // offers the upload button, 3 offers it relabelled for re-upload, and any
                    // other value is shown as under review with the voucher viewer.
                    if (detail.data.orderBank != null) {
                        rl_payment.visibility = View.VISIBLE
                        rl_pay_time.visibility = View.GONE
                        tv_pay_title.text = "支付方式"
                        rl_bank_info.visibility = View.VISIBLE
                        rv_pay_type.visibility = View.GONE
                        tv_immediately_pay.visibility = View.GONE
                        when{
                            detail.data.orderBank.status ==0 -> {
                                tv_cancel_order.visibility = View.VISIBLE
                                tv_payment_title.text = "等待买家付款"
                                tv_payment_title2.text = "如付款超时，订单自动关闭"
                                tv_upload_certificate.visibility = View.VISIBLE
                            }
                            detail.data.orderBank.status ==3 -> {
                                tv_cancel_order.visibility = View.VISIBLE
                                tv_payment_title.text = "等待买家付款"
                                tv_payment_title2.text = "如付款超时，订单自动关闭"
                                tv_upload_certificate.visibility = View.VISIBLE
                                tv_upload_certificate.text = "重新上传"
                            }
                            else -> {
                                tv_cancel_order.visibility = View.GONE
                                tv_upload_certificate.visibility = View.GONE
                                tv_look_certificate.visibility = View.VISIBLE
                                tv_payment_title.text = "待审核"
                                tv_payment_title2.text = "请等待平台审核"
                            }
                        }


                    } else {
                        tv_cancel_order.visibility = View.VISIBLE
                        tv_immediately_pay.visibility = View.VISIBLE
                        tv_payment_title.text = "等待买家付款"
                        tv_payment_title2.text = "如付款超时，订单自动关闭"

                    }
                    // The listeners are set again on each reload; setOnClickListener replaces the
                    // previous one, and each captures the detail from this call.
                    tv_look_certificate.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putString("img", detail.data.orderBank?.img?:"")
                        startActivity(tv_look_certificate, LookVoucherActivity::class.java, bundle)
                    }
                    tv_cancel_order.setOnClickListener {
                        ShowDialog.showCancelOrderDetailDialog(this, mPresenter, id)


                    }

                    tv_upload_certificate.setOnClickListener {
                        val bundle = Bundle()
                        bundle.putInt("orderId", detail.data.id ?: 0)
                        startActivity(
                                tv_upload_certificate,
                                UploadCertificateActivity::class.java,
                                bundle
                        )
                    }

                    // Dispatches on selectCheck: 2 and 6 both call omiPay, with 0 and 2 as the
                    // type that omiToken later branches on.
                    tv_immediately_pay.setOnClickListener {

                        when (selectCheck) {
                            1 -> mPresenter.wxPay(id ?: 0)
                            2 -> mPresenter.omiPay(id ?: 0, 0)
                            3 -> mPresenter.yeepay(id)
                            4 -> mPresenter.paypalPay(id)
                            6 -> mPresenter.omiPay(id ?: 0, 2)
                            // Wallet payment continues in getUserWalletSuccess once the presenter
                            // returns the balance.
                            7 -> {
                                haobeiId = id
                                mPresenter.getUserWallet()
                            }
                            8 -> {
                                mPresenter.bankTransfer(id)
                            }
                        }

                    }
                }
                //待配送
                1 -> {
                    // Order awaiting delivery: hides every payment control and shows the seller
                    // shipment row.
                    re_btn.visibility = View.GONE
                    rl_payment.visibility = View.GONE
                    rl_seller_shipments.visibility = View.VISIBLE
                    rv_pay_type.visibility = View.GONE
                    tv_cancel_order.visibility = View.GONE
                    tv_immediately_pay.visibility = View.GONE
                }
                //卖家已发货
                2 -> {
                    rl_payment.visibility = View.GONE
                    rl_change_hands.visibility = View.VISIBLE
                    tv_cancel_order.visibility = View.GONE
                    tv_immediately_pay.visibility = View.GONE
                    rv_pay_type.visibility = View.GONE
                    tv_confirm_receipt.visibility = View.VISIBLE
                    // Confirming goes through a dialog that receives the presenter and the order
                    // id; success returns in getConfirmReceipt.
                    tv_confirm_receipt.setOnClickListener {
                        ShowDialog.showConfirmProductOrderDetailDialog(this, 1, mPresenter, id)
                    }

                }
                //确认收货
                3 -> {
                    rl_finished_order2.visibility = View.VISIBLE
                    tv_request_refund.visibility = View.VISIBLE
                    rl_payment.visibility = View.GONE
                    tv_cancel_order.visibility = View.GONE
                    rv_pay_type.visibility = View.GONE
                    tv_immediately_pay.visibility = View.GONE
                    tv_stay_evaluate2.visibility = View.GONE
                    tv_finish_title.text = "已完成"

                    tv_request_refund.setOnClickListener {
                        CommonUtils.junpToCustomer(this)
                    }

                    // A non-zero isEvaluate means the order is already rated, so the second
                    // evaluate view replaces the button.
                    if (detail.data.isEvaluate != 0){
                        tv_stay_evaluate.visibility = View.GONE
                        tv_stay_evaluate2.visibility = View.VISIBLE
                    }else{
                        tv_stay_evaluate.visibility = View.VISIBLE

                        tv_stay_evaluate.setOnClickListener {
                            // The evaluation dialog calls back through the presenter, and
                            // sendSuccess finishes the screen.
                            ShowDialogIntegration.showEvaluationDialog(this,mPresenter , detail.data.id ?: 0, detail.data.projectId ?:0)
                        }
                    }

                }

                // Refunded order: same layout as completed, but without the refund button and with
                // a different title.
                4 -> {
                    rl_finished_order2.visibility = View.VISIBLE
                    tv_request_refund.visibility = View.GONE
                    rl_payment.visibility = View.GONE
                    tv_cancel_order.visibility = View.GONE
                    rv_pay_type.visibility = View.GONE
                    tv_immediately_pay.visibility = View.GONE
                    tv_stay_evaluate2.visibility = View.GONE
                    tv_finish_title.text = "已退款"
                }


            }


        }

        // Runs after every detail load, for any status, so the pay list and selectCheck are
        // refreshed each time.
        mPresenter.getPayList(detail.data?.benefitId ?:0)

    }

    /**
     * Type 0 goes to getAliToken and type 2 opens PayWebActivity with POLI_PAY_REQUEST; any other
     * type is ignored.
     */
    override fun omiToken(it: OmiPayBean, type: Int) {
        when(type){
            0-> {
                getAliToken(it)
            }
            2-> {
                val bundle = Bundle()
                bundle.putString("uri", it.url)
                bundle.putString("title", "")
                CommonUtil.startActivityForResult(this, findViewById(R.id.tv_immediately_pay), PayWebActivity::class.java, bundle, POLI_PAY_REQUEST)
            }
        }
    }

    /**
     * Receives the client secret used by visaPay to confirm the card payment.
     */
    override fun stripeToken(it: OmiPayBean) {
        visaPay(it)
    }

    /**
     * Opens WebViewActivity without waiting for a result; the outcome is polled in onResume while
     * selectCheck is 3.
     */
    override fun yeepay(it: ResultYeePayVo) {

        val bundle = Bundle()
        bundle.putString("uri", it.data)
        bundle.putString("title", "收银台")
        val intent = Intent(this,WebViewActivity::class.java)
        val mIntent = intent.putExtras(bundle)
        startActivity(mIntent)
    }

    /**
     * Only the exact string "SUCCESS" counts; any other value shows nothing.
     */
    override fun yeepayStatus(it: YeepayStatusVo) {
        if (it.data == "SUCCESS") {
            paySuccess(3)
        }
    }

    /**
     * Builds the view component from the app component, injects mPresenter, then attaches this
     * view to it.
     */
    override fun onActivityInject() {
        DaggerViewComponent.builder()
            .appComponent(App.appComponent)
            .build()
            .inject(this)
        mPresenter.attachView(this)
    }

    /**
     * getWxToken uses msgApi with !!, so WeChat payment works only after this has run from
     * initViews.
     */
    private fun initWxPay() {
        msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        msgApi?.registerApp("WX_APP_ID_PLACEHOLDER")
    }

    /**
     * Cancelling, confirming receipt and rating all end this screen after a toast.
     */
    override fun getCancelOrder(it: CancelOrderVo) {
        ToastUtil.showShort("取消订单成功")
        finish()
    }

    override fun getConfirmReceipt(it: ConfirmReceiptVo) {
        ToastUtil.showShort("确认收货成功")
        finish()
    }

    override fun sendSuccess() {
        ToastUtil.showShort("评价成功")
        finish()
    }

    override fun onClick(v: View?) {
        when (v) {
            iv_right -> {
                CommonUtils.junpToCustomer(this)

            }
        }
    }

    /**
     * Registers on the bus, reads the order id, then starts the profile, auth and detail requests
     * before the adapter is created; getPayLit and visaPay depend on that adapter.
     */
    override fun initViews() {
        GenApp.bus.register(this)
        toolbar.setNavigationIcon(R.mipmap.icon_black_back)
        toolbar.setNavigationOnClickListener { finish() }
        tv_title.text = getString(R.string.order_details)
        iv_right.setImageResource(R.mipmap.icon_consulting)

        val extras = intent.extras
        id = extras?.getInt("id") ?: 0
        mPresenter.getUserProfile()

        mPresenter.getusersAuth()

        //获取订单详情
        mPresenter.getOrderDetail(id)
        rv_pay_type.layoutManager = LinearLayoutManager(this)
        // The row callback gets the tapped index, copies that row's type into selectCheck and
        // redraws to move the highlight.
        adapter = PayTypeListAdapter(payList) {

            selectCheck = payList[it].type ?: 0
            adapter.index = it
            adapter.notifyDataSetChanged()
        }
        rv_pay_type.adapter = adapter
        initWxPay()
        iv_right.setOnClickListener(this)


    }

    private var msgApi: IWXAPI? = null

    fun getAliToken(it: OmiPayBean) {


    }

    fun getWxToken(data: WxPayVo) {
        // The !! throws if initWxPay has not run.
        WxPayUtil.doWxPay(msgApi!!, data)
    }

    /**
     * Card details come from the adapter's input. With no valid params, a failure toast is shown
     * and nothing is sent. Otherwise stripe.confirmPayment is called, and its result returns in
     * onActivityResult's final branch, where every outcome calls onPostEnd to pair with the onPost
     * here.
     */
    fun visaPay(payVo: OmiPayBean) {

        val pamams = adapter.input.paymentMethodCreateParams

        pamams?.let {
            onPost("")


            val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                    paymentMethodCreateParams = pamams,
                    clientSecret = payVo.clientSecret ?: ""
            )

            stripe.confirmPayment(this, confirmParams)

        } ?: kotlin.run {
            ToastUtil.showShort("支付失败")
        }


    }

    /**
     * Shows the success tip; tapping it opens PayResultActivity with the order data and finishes
     * this screen. The type only picks the method label: 1, 2, 4, 6 and 7 have their own labels,
     * and 3, 8 and any other value share the last one.
     */
    private fun paySuccess(type: Int) {
        AlertHelper.showTipDialog(
                this,
                "支付成功",
                DialogInterface.OnClickListener { dialog, which ->
                    val bundle = Bundle()
                    orderDetails.data?.let {
                        // orderId is put in the bundle only when the order id is non-null.
                        it.id?.let { orderId -> bundle.putInt("orderId", orderId) }
                    }
                    bundle.putString("pay_amount", orderDetails.data?.payMoney.toString())
                    bundle.putString("order_no", orderDetails.data?.orderNum ?: "")
                    bundle.putLong("place_order_time", orderDetails.data?.created ?: 0L)
                    bundle.putString(
                            "method_payment",
                            when (type) {
                                1 -> "微信"
                                2 -> "Alipay"
                                4 -> "Paypal"
                                6 -> "Poli Pay"
                                7 -> "好贝"
                                else -> "银行卡"
                            }
                    )
                    startActivity(
                            tv_immediately_pay,
                            PayResultActivity::class.java,
                            bundle
                    )
                    finish()
                    AlertHelper.dismissTipDialog()

                }
        )
    }

    /**
     * Code 2000 is a PictureSelector result; the PayPal and POLi codes check fixed result codes;
     * every other request code goes to Stripe, which also creates the lazy Stripe instance if it
     * does not exist yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // On Android Q and above each picture's androidQToPath is uploaded, below that its path;
        // each upload is a separate presenter call.
        if (requestCode == 2000) {
            val pictureList = PictureSelector.obtainMultipleResult(data)
            if (pictureList.isNotEmpty()) {
                when {
                    // Up to three images are uploaded as picked. With four or more, only indices 0
                    // to 2 are uploaded; picking 6 sends the first three.
                    pictureList.size <= 3 -> {
                        for (vo in pictureList) {
                            var path = ""
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                path = vo.androidQToPath
                            } else {
                                path = vo.path

                            }
                            mPresenter.uploadImg(path)
                        }
                    }
                    else -> {
                        ToastUtil.showShort("最多只能上传3张")
                        for (i in 0..2) {
                            val vo = pictureList[i]
                            var path = ""
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                path = vo.androidQToPath
                            } else {
                                path = vo.path

                            }
                            mPresenter.uploadImg(path)
                        }
                    }
                }
            }
        } else if (PAYPAL_PAY_REQUEST == requestCode) {
            // Result code 2355 is the only one treated as PayPal success; any other code,
            // including a cancel, shows the failure toast.
            if (resultCode == 2355) {
                paySuccess(4)
            } else {
                ToastUtil.showShort("支付失败")
            }
        }else if(POLI_PAY_REQUEST == requestCode){
            // Result code 2345 is the only one treated as POLi success.
            if (resultCode == 2345) {
                paySuccess(6)
            } else {
                ToastUtil.showShort("支付失败")
            }
        } else {
            val weakActivity = WeakReference<Activity>(this)


            stripe.onPaymentResult(
                    requestCode,
                    data,
                    object : ApiResultCallback<PaymentIntentResult> {
                        // Only StripeIntent.Status.Succeeded counts as paid; any other status is
                        // shown as a failure.
                        override fun onSuccess(result: PaymentIntentResult) {
                            val paymentIntent = result.intent
                            val status = paymentIntent.status
                            if (status == StripeIntent.Status.Succeeded) {
                                Log.d("VisaPay", "Payment succeeded----${paymentIntent.id}")


                                // Reports success with type 3, which gets the shared last label in
                                // paySuccess.
                                paySuccess(3)

                                onPostEnd()
                            } else {
                                Log.d("VisaPay", "Payment failed----${paymentIntent.lastPaymentError?.message}")
                                ToastUtil.showShort("支付失败")

                                onPostEnd()
                            }
                        }

                        override fun onError(e: Exception) {
                            Log.d("VisaPay", "Payment failed----${e.toString()}")
                            ToastUtil.showShort("支付失败")

                            onPostEnd()

                        }
                    }
            )


        }

    }


    /**
     * Bus event from the WeChat callback: type 0 is success, and any other type shows the event's
     * desc text.
     */
    @Subscribe
    fun onWxPayBack(it: WxPayCallBack) {
        if (it.type == 0) {
            paySuccess(1)
        } else {
            ToastUtil.showShort(it.desc)

        }
    }

    /**
     * Unregisters from the bus so that no more events reach this activity once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        GenApp.bus.unregister(this)
    }
    /**
     * Reloads the order every time the screen returns, so status changes made on other screens
     * (upload, web payment) appear. The yeepay status is polled only when the id is non-zero and
     * type 3 is selected.
     */
    override fun onResume() {
        super.onResume()
        if (id != 0 && selectCheck ==3){
            //获取易宝状态
            mPresenter.yeepayStatus(id)
        }
        mPresenter.getOrderDetail(id)

    }

    /**
     * Expects msg.obj to be a Map of result fields; a resultStatus of exactly "9000" reports
     * success with type 2, and anything else shows the failure toast.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {

            val payResult = PayResult(msg.obj as Map<String, String>)

            val resultStatus = payResult.result

            if (TextUtils.equals(payResult.resultStatus, "9000")) {
                paySuccess(2)
            } else {
                ToastUtil.showShort("支付失败")

            }
        }
    }

    /**
     * Request code for the PayWebActivity opened by omiToken type 2; result code 2345 counts as
     * success in onActivityResult.
     */
    private val POLI_PAY_REQUEST = 1234

}
