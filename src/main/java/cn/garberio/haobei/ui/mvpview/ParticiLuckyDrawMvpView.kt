package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView

/**
Title:ParticiLuckyDrawMvpView
 */
interface ParticiLuckyDrawMvpView : MvpView {

}
