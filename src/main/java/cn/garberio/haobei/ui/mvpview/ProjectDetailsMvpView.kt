/*
 * Extends MvpView with callbacks for project details, comments, collect and uncollect results, a
 * send result and recommendations.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.CommentVo
import cn.garberio.haobei.pojo.PrjItemVo
import cn.garberio.haobei.pojo.ResultDataPrjVoV2

/**
Title:ProjectDetailsMvpView
 */
interface ProjectDetailsMvpView : MvpView {

    /**
     * The PrjItemVo parameter is nullable, so implementations must handle null.
     */
    fun initProjectDetails(it:PrjItemVo?)
    fun initProjectComments(it: List<CommentVo>)
    /**
     * Gets both a status and a type, while unCollectSuccess gets only a status.
     */
    fun collectSuccess(status: Int, type: Int)
    fun unCollectSuccess(status: Int)
    fun sendSuccess()
    fun recommendList(prj: ResultDataPrjVoV2)
}
