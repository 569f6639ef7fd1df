package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

/**
 * Declares no callbacks beyond MvpView's.
 */
interface IsFirstPayPassMvpView:MvpView {
}
