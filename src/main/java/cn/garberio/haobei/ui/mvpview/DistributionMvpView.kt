/*
 * Three callbacks for wallet, profile and bank card data; getUserWalletSuccess takes UserWallet,
 * not the UserWalletVo that HaoBeiMvpView and ConfirmPaymentMvpView use.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BankCardVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.pojo.UserWallet

interface DistributionMvpView:MvpView {
    fun getUserWalletSuccess(it: UserWallet)
    fun getUserProfileSuccess(it: UserProfileVo)
    fun getBankCardList(it: BankCardVo)
}
