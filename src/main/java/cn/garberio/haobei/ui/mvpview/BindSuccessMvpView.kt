/*
 * Declares no methods of its own; every requirement comes from MvpView.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface BindSuccessMvpView : MvpView{
}
