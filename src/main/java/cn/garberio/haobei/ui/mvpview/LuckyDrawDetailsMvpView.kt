/*
 * Four callbacks: getCodeSuccess takes no data, while initDetails, getCode and initCode take
 * LuckDrawVo, ResultLuckDrawCodeVo and LuckDrawCode.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.LuckDrawCode
import cn.garberio.haobei.pojo.LuckDrawVo
import cn.garberio.haobei.pojo.ResultLuckDrawCodeVo

interface LuckyDrawDetailsMvpView:MvpView {
    fun getCodeSuccess()

    fun initDetails(it:LuckDrawVo)

    fun getCode(it: ResultLuckDrawCodeVo)

    fun initCode(it:LuckDrawCode)
}
