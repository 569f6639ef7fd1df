/*
 * Extends MvpView with one callback that delivers a WithdrawalListVo of withdrawal records.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.WithdrawalListVo

/**
Title:WithdrawRecordMvpView
 */
interface WithdrawRecordMvpView : MvpView {

    fun getWithdrawalList(it: WithdrawalListVo)
}
