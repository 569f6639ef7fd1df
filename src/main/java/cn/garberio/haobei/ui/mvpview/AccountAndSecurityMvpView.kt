/*
 * Adds no members to MvpView; it only gives implementing screens a distinct type.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface AccountAndSecurityMvpView : MvpView {
}
