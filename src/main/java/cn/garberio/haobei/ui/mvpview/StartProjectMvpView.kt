/*
 * Extends MvpView with three callbacks for project setup data: type, category and sponsor.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.ResultDataTypeVo

/**
Title:StartProjectMvpView
 */
interface StartProjectMvpView : MvpView {

    fun getPrjTypeSuccess(it: ResultDataTypeVo)
    /**
     * Receives the same ResultDataTypeVo type as getPrjTypeSuccess.
     */
    fun getPrjCategorySuccess(it: ResultDataTypeVo)
    fun getPrjSponsorSuccess(it:PostVo)
}
