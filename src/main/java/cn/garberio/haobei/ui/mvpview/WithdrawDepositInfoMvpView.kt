/*
 * Extends MvpView with callbacks for a withdrawal result, the bank card data and the wallet.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BankCardVo
import cn.garberio.haobei.pojo.UserWallet
import cn.garberio.haobei.pojo.WithdrawDepositVo

/**
Title:WithdrawDepositInfoMvpView
 */
interface WithdrawDepositInfoMvpView : MvpView {

    fun getWithdrawDeposit(it:WithdrawDepositVo)
    fun getBankCardList(it: BankCardVo)
    /**
     * Takes UserWallet, a different type from the UserWalletVo used in OrderDetailMvpView.
     */
    fun getUserWalletSuccess(it: UserWallet)
}
