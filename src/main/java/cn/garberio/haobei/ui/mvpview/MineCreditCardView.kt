/*
 * An empty subtype of MvpView with no extra contract.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface MineCreditCardView:MvpView {
}
