/*
 * Extends MvpView with one callback that delivers a WithdrawDetailsVo for one withdrawal.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.WithdrawDetailsVo

/**
Title:WithdrawResultMvpView
 */
interface WithdrawResultMvpView : MvpView {

    fun getWithdrawDetails(it:WithdrawDetailsVo)
}
