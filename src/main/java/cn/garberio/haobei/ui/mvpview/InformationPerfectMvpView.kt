/*
 * Adds no methods, so any MvpView implementation fits this type.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

interface InformationPerfectMvpView : MvpView{
}
