/*
 * Declares no members of its own, so it adds nothing to MvpView.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface NicknameMvpView : MvpView {
}
