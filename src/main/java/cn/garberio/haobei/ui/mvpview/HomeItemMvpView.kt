/*
 * Shares initPrjList, initBannerInfo and initPrjListV2 with FineGoodsMvpView and adds checkCity
 * taking a CheckCityVo. initPrjList receives five lists in fixed order: prePrj, newPrj, hotPrj,
 * newShopPrj, then prj.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BannerVo
import cn.garberio.haobei.pojo.CheckCityVo
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.ResultDataPrjVoV2

interface HomeItemMvpView:MvpView {
    fun initPrjList(prePrj: List<PrjItemVo>,newPrj:List<PrjItemVo>,hotPrj:List<PrjItemVo>,newShopPrj:List<PrjItemVo>, prj:List<PrjItemVo>)

    fun initBannerInfo(it: List<BannerVo>,position:Int)

    fun initPrjListV2(prj: ResultDataPrjVoV2)

    fun checkCity(it: CheckCityVo)


}
