/*
 * Extends MvpView with one callback that delivers an OrderListVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.OrderListVo

/**
Title:UnDeliverOrderMvpView
 */
interface UnDeliverOrderMvpView : MvpView {

    fun getOrderList(it: OrderListVo)
}
