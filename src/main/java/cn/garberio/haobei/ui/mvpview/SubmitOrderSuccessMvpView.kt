/*
 * Extends MvpView with one callback that delivers an OrderDetailsVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.OrderDetailsVo

/**
Title:SubmitOrderSuccessMvpView
 */
interface SubmitOrderSuccessMvpView : MvpView {

    fun orderDetail(it:OrderDetailsVo)
}
