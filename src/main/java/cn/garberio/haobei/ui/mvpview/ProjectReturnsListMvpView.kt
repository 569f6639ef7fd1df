/*
 * Extends MvpView with one callback that delivers a list of BenefitVo items.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BenefitVo

/**
Title:ProjectReturnsListMvpView
 */
interface ProjectReturnsListMvpView : MvpView {

    fun initList(it:List<BenefitVo>)
}
