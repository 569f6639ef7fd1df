/*
 * Drives a project details screen: each method sends one HttpApi request and turns the reply into
 * calls on the attached ProjectDetailsMvpView. The load methods report page state through
 * onPageSuccess or onDataError. The comment and collect actions first pass a login check, then
 * bracket their request with onPost and onPostEnd. Request failures go to HttpErrorHelper.ofMsg.
 */
package cn.garberio.haobei.ui.presenter

import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ProjectDetailsMvpView
import cn.garberio.haobei.utils.CommonUtils
import javax.inject.Inject

class ProjectDetailsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ProjectDetailsMvpView>() {
    fun getPrjDetails(id: Int) {
        ( api.getPrjDetails(id,GenApp.sUid)).runOnMainThread().subscribeX ({
            // A 200 reply fills the view before marking the page loaded; any other code marks a
            // data error and toasts the server message, or an empty string when the message is
            // null.
            if (it.code == 200) {
                mvpView?.initProjectDetails(it.data)
                mvpView?.onPageSuccess()
            } else {
                mvpView?.onDataError("")
                ToastUtil.showShort(it.message?:"")

            }
        },{
            HttpErrorHelper.ofMsg(it)
            mvpView?.onDataError("")
        })

    }

    /**
     * Only a 200 reply reaches the view, with null data replaced by an empty list; other codes and
     * failures leave the view untouched apart from HttpErrorHelper.ofMsg.
     */
    fun getPrjComment(id: Int) {
        ( api.getPrjComment(id,GenApp.sUid)).runOnMainThread().subscribeX ({
            if (it.code == 200) {
                mvpView?.initProjectComments(it.data?: mutableListOf())

            }
        },{
            HttpErrorHelper.ofMsg(it)
        })

    }

    fun commentUp(commentId :Int,type :Int) {
        // When CommonUtils.toLogin returns false, the method returns before onPost, so no request
        // is sent and the view never enters its posting state.
        if (!CommonUtils.toLogin(GenApp.topActivity)) return
        mvpView?.onPost("")
        ( api.commentUp(commentId,type,GenApp.sUid)).runOnMainThread().subscribeX ({
            when(it.code){
                200 ->{
                    mvpView?.sendSuccess()
                }
                else ->{
                    it.message?.let {
                        ToastUtil.showShort(it)
                    }
                }
            }
            // onPostEnd runs after both reply branches and in the failure callback, so the onPost
            // started above is always closed.
            mvpView?.onPostEnd()

        },{
            HttpErrorHelper.ofMsg(it)
            mvpView?.onPostEnd()
        })
    }
    fun commentUnUp(commentId :Int,type :Int) {
        if (!CommonUtils.toLogin(GenApp.topActivity)) return
        mvpView?.onPost("")
        ( api.commentUnUp(commentId,type,GenApp.sUid)).runOnMainThread().subscribeX ({
            when(it.code){
                200 ->{
                    mvpView?.sendSuccess()
                }
                else ->{
                    it.message?.let {
                        ToastUtil.showShort(it)
                    }
                }
            }
            mvpView?.onPostEnd()

        },{
            HttpErrorHelper.ofMsg(it)
            mvpView?.onPostEnd()
        })
    }

    fun collectPrj(projectId: Int,type : Int) {
        if (!CommonUtils.toLogin(GenApp.topActivity)) return
        mvpView?.onPost("")
       // Only a 200 reply reports 1 along with the caller's type; other replies toast the server
       // message.
       api.collectPrj(GenApp.sUid, projectId).runOnMainThread().subscribeX({
           if (it.code == 200) {
               mvpView?.collectSuccess(1,type)
           } else {
               it.message?.let {
                   ToastUtil.showShort(it)
               }
           }
           mvpView?.onPostEnd()

        },{
            HttpErrorHelper.ofMsg(it)
            mvpView?.onPostEnd()

        })
    }
    fun unCollectPrj(projectId: Int) {
        if (!CommonUtils.toLogin(GenApp.topActivity)) return

        mvpView?.onPost("")
        // Any reply, whatever its code, reports 0 to unCollectSuccess, whereas collectPrj reports
        // 1 only on a 200 reply.
        api.unCollectPrj(GenApp.sUid, projectId).runOnMainThread().subscribeX({
            mvpView?.let {
                it.unCollectSuccess(0)
            }
            mvpView?.onPostEnd()

        },{
            HttpErrorHelper.ofMsg(it)
            mvpView?.onPostEnd()

        })
    }

    fun recommendList(prjId: Int) {
        api.recommendList(prjId).runOnMainThread().subscribeX({
            if (it.code ==200){
                mvpView?.recommendList(it);
                Log.d("111111111","成功")
            }
            // onPageSuccess runs for every reply code, while the reply reaches recommendList only
            // on 200; this load has no login check and sends no sUid.
            mvpView?.onPageSuccess()
        },{
            HttpErrorHelper.ofMsg(it)
            mvpView?.onDataError("")
            Log.d("111111111","失败")

        })
    }



}
