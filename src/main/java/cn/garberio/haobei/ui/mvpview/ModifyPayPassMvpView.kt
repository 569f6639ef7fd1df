/*
 * No additional members; implementing MvpView fully satisfies this interface.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface ModifyPayPassMvpView : MvpView{
}
