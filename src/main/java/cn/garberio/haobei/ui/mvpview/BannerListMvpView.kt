/*
 * One callback that hands a ResultDataPrjVoV2 result to the implementing view.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.ResultDataPrjVoV2

interface BannerListMvpView:MvpView {
    fun initBannerPrjListV2(prj: ResultDataPrjVoV2)

}
