/*
 * One callback taking a FansListVo wrapper rather than a bare list.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.FansListVo

interface FansDetailMvpView:MvpView{
    fun getFansList(it: FansListVo)
}
