/*
 * A LuckDrawVo list callback plus getCodeSuccess, which takes a draw id.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.LuckDrawVo

interface LuckyDrawOngoingMvpView : MvpView {

    fun initList(it: List<LuckDrawVo>)

    fun getCodeSuccess(luckDrawId:Int)
}
