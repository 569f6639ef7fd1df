/*
 * Extends MvpView with one callback that delivers bank card data as a BankCardVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BankCardVo

/**
Title:WithdrawDepositMvpView
 */
interface WithdrawDepositMvpView : MvpView {

    fun getBankCardList(it: BankCardVo)
}
