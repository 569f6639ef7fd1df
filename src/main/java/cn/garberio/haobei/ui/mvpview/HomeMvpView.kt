/*
 * One callback taking the whole List of PrjTypeVo at once.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PrjTypeVo

interface HomeMvpView:MvpView {
    fun getTypeList(it: List<PrjTypeVo>)
}
