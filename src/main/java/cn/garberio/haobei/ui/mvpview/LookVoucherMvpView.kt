/*
 * Declares nothing itself; implementers satisfy it through MvpView alone.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface LookVoucherMvpView:MvpView {

}
