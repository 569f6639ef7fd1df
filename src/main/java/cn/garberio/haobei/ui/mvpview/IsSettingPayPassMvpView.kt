/*
 * Empty beyond MvpView; it serves as a distinct type only.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface IsSettingPayPassMvpView:MvpView {
}
