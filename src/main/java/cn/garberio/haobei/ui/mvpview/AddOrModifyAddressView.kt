/*
 * One success callback that carries an Int type chosen by the caller.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface AddOrModifyAddressView :MvpView {
    fun addressSuccess(type: Int)
}
