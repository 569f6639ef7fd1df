/*
 * Extends MvpView with one callback that delivers an OrderListVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.OrderListVo

/**
Title:RefundAftermarketMvpView
 */
interface RefundAftermarketMvpView : MvpView {

    fun getOrderList(it: OrderListVo)
}
