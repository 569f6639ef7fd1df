/*
 * Extends MvpView with one callback that delivers a list of BannerVo items.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BannerVo

interface SplashMvpView : MvpView {
    fun initCoopenList(it: List<BannerVo>)
}
