/*
 * One callback receiving a List of CommentVo in one call.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.CommentVo

interface EvaluationAllMvpView:MvpView {
    fun initProjectComments(it: List<CommentVo>)
}
