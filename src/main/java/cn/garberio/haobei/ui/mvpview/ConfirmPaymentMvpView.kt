/*
 * Declares the callbacks of a payment confirmation screen: pay types, tokens for several payment
 * services, addresses, the generated order, wallet, auth, payment status and profile results. Each
 * method takes one response object, except omiToken, which adds an Int type. OmiPayBean is the
 * payload of both stripeToken and omiToken, and HaoBeiPayVo of both haobeiPay and bankTransfer, so
 * an implementer must tell those cases apart by which method was called, not by the payload type.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.HaoBeiPayVo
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

interface ConfirmPaymentMvpView:MvpView {
    fun initPayList(it:List<PayTypeVo>)

    fun wxToken(it: ResultWxPayVo)

    fun stripeToken(it: OmiPayBean)

    fun omiToken(it: OmiPayBean, type: Int)

    fun getUsersAddressSuccess(it: List<UserAddressItem>)

    /**
     * 支付
     */
    fun generateOrderMore(it: OrderVo)

    /**
     * paypal
     */
    fun paypalPay(it: ResultPaypalVo)

    /**获取用户钱包
     *
     * @param it UserWalletVo
     */
    fun getUserWalletSuccess(it: UserWalletVo)
    /**好贝支付
     *
     * @param it HaoBeiPayVo
     */
    fun haobeiPay(it: HaoBeiPayVo)


    /**
     * Same signature as CertificationMvpView.getusersAuthSuccess, so a class implementing both
     * interfaces needs only one method for it.
     */
    fun getusersAuthSuccess(it: UserAuthVo)

    /**
     * 易宝H5
     */
    fun yeepay(it: ResultYeePayVo)

    /**
     * 易宝支付状态
     */
    fun yeepayStatus(it: YeepayStatusVo)

    /**银行转帐
     *
     * @param it HaoBeiPayVo
     */
    fun bankTransfer(it: HaoBeiPayVo)

    /**
     * 用户个人信息
     */
    fun getUserProfileSuccess(it: UserProfileVo)

}
