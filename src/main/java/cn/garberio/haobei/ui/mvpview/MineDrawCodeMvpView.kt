/*
 * Declares nothing beyond MvpView; it is only a type marker.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface MineDrawCodeMvpView:MvpView {
}
