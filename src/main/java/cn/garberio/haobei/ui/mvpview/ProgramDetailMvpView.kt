/*
 * Extends MvpView with one callback that delivers a HelpFeedbackByIdVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.HelpFeedbackByIdVo

/**
Title:ProgramDetailMvpView
 */
interface ProgramDetailMvpView : MvpView {

    fun getHelpByIdSuccess(it: HelpFeedbackByIdVo)
}
