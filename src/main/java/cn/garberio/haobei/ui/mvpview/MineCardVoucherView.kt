/*
 * Adds no methods; MvpView supplies every requirement for implementers.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface MineCardVoucherView:MvpView {
}
