/*
 * Extends MvpView with one callback that delivers a single BenefitVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BenefitVo

/**
Title:ProjectReturnsMvpView
 */
interface ProjectReturnsMvpView : MvpView {

    fun initDetails(it:BenefitVo)
}
