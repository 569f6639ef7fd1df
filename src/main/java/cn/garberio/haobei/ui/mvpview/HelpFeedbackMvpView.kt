/*
 * One callback that receives a single HelpFeedbackVo result.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.HelpFeedbackVo

interface HelpFeedbackMvpView:MvpView {
    fun getHelpSuccess(it:HelpFeedbackVo)

}
