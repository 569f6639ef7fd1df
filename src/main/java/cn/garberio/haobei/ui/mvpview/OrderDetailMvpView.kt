/*
 * Extends MvpView with callbacks for an order screen: order details, the available payment types,
 * results from several payment methods, user profile, wallet and authentication data, an uploaded
 * image URL, and confirm-receipt and cancel outcomes. Every method takes one argument except
 * sendSuccess, which takes none, and omiToken, which takes two.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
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

/**
Title:OrderDetailMvpView
 */
interface OrderDetailMvpView : MvpView {

    fun orderDetail(it:OrderDetailsVo)
    fun haobeiPay(it:HaoBeiPayVo)
    /**
     * Receives the same HaoBeiPayVo type as haobeiPay, so an implementation tells the two cases
     * apart by which method is called.
     */
    fun bankTransfer(it:HaoBeiPayVo)
    fun getPayLit(it:List<PayTypeVo>)
    fun sendSuccess()
    fun wxToken(it:ResultWxPayVo)
    /**
     * The Int type arrives with the token; stripeToken gets the same OmiPayBean type without it.
     */
    fun omiToken(it:OmiPayBean, type: Int)
    fun paypalPay(it:ResultPaypalVo)
    fun stripeToken(it:OmiPayBean)
    fun yeepay(it:ResultYeePayVo)
    fun yeepayStatus(it:YeepayStatusVo)
    fun getUserProfileSuccess(it: UserProfileVo)
    fun getUserWalletSuccess(it: UserWalletVo)
    fun onUploadImgSucceed(url: String)

    fun getusersAuthSuccess(it: UserAuthVo)
    fun getConfirmReceipt(it:ConfirmReceiptVo)
    fun getCancelOrder(it:CancelOrderVo)
}
