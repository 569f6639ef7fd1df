/*
 * Declares the same initPrjList, initBannerInfo and initPrjListV2 signatures as HomeItemMvpView,
 * so one class could implement both; initPrjList takes five separate lists.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BannerVo
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.ResultDataPrjVoV2

interface FineGoodsMvpView:MvpView {
    fun initPrjList(prePrj: List<PrjItemVo>,newPrj:List<PrjItemVo>,hotPrj:List<PrjItemVo>,newShopPrj:List<PrjItemVo>, prj:List<PrjItemVo>)

    fun initBannerInfo(it: List<BannerVo>,position:Int)

    fun initPrjListV2(prj: ResultDataPrjVoV2)


}
