/*
 * Has no members of its own beyond those of MvpView.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface MessageMvpView : MvpView {
}
