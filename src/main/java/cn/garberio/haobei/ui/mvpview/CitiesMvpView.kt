/*
 * Two callbacks, one for each response type, HotCityVo and CityOpenVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.CityOpenVo
import cn.garberio.haobei.pojo.HotCityVo

interface CitiesMvpView : MvpView {
    fun hotCity(it: HotCityVo)

    fun cityOpen(it: CityOpenVo)
}
