/*
 * One callback receiving a List of LuckDrawVo, as LuckyDrawOngoingMvpView.initList does.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.LuckDrawVo

interface MyLotteryYardsMvpView:MvpView {
    fun initList(it: List<LuckDrawVo>)
}
