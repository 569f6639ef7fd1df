/*
 * One callback receiving all order data as one OrderListVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.OrderListVo

interface FinishedOrderMvpView:MvpView {
    fun getOrderList(it: OrderListVo)

}
