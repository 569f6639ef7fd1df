/*
 * Extends MvpView with two callbacks: an OrderListVo, and a ConfirmReceiptVo after a receipt is
 * confirmed.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.ConfirmReceiptVo
import cn.garberio.haobei.pojo.OrderListVo

/**
Title:UnReceiveOrderMvpView
 */
interface UnReceiveOrderMvpView : MvpView {

    fun getOrderList(it: OrderListVo)
    fun getConfirmReceipt(it:ConfirmReceiptVo)
}
