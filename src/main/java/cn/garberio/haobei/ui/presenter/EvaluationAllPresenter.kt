/*
 * Loads the comments of one project for EvaluationAllMvpView, sending the given project id and
 * GenApp.SUid as the user id.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.ResultDataPrjCommentsVo
import cn.garberio.haobei.ui.mvpview.EvaluationAllMvpView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class EvaluationAllPresenter @Inject constructor(var api: HttpApi):BasePresenter<EvaluationAllMvpView>() {

    fun getPrjComment(id:Int) {
        api.getPrjComment(projectId = id, userId = GenApp.SUid).runOnMainThread().subscribeX(Consumer<ResultDataPrjCommentsVo> {
            // Non-200 replies are dropped silently, and null data becomes an empty list, so
            // initProjectComments always receives a list.
            if (it.code == 200) {
                mvpView?.run {
                    initProjectComments(it.data?:arrayListOf())
                }
            }
        }, Consumer<Throwable> {
            // Failures reach only HttpErrorHelper; the view gets no callback.
            HttpErrorHelper.ofMsg(it)
        })
    }
}
