/*
 * An empty extension of MvpView, usable only as a separate type name.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface CancelRefundMvpView:MvpView{
}
