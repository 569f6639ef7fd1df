/*
 * Loads project types and categories and submits a sponsorship request, passing each server reply
 * to the attached StartProjectMvpView. Each call goes through HttpApi, then runOnMainThread, then
 * subscribeX with a success Consumer and a trailing failure lambda. The two loaders hand over data
 * only when the reply code is 200. The submit path wraps the request in onPost and onPostEnd.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.StartProjectMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class StartProjectPresenter @Inject constructor(
        var api: HttpApi
) : BasePresenter<StartProjectMvpView>() {
    fun getPrjType() {
        api.getPrjType()
                .runOnMainThread()
                .subscribeX(Consumer {
                    // onPageSuccess runs for any reply, so a non-200 code still ends the page
                    // state but delivers no data.
                    mvpView?.onPageSuccess()
                    if (it.code == 200) {

                        mvpView?.getPrjTypeSuccess(it)
                    }
                }) {
                    // Failures mark the view's data as errored and pass the throwable to
                    // HttpErrorHelper.
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                }
    }


    fun getPrjCategory() {
        api.getPrjCategory()
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code == 200) {
                        mvpView?.getPrjCategorySuccess(it)
                    }
                }) {
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                }
    }


    fun postPrjSponsor(name : String ,phone : String,wechat : String,email : String,typeId :Int,categoryIds : String,
                       projectName : String,projectAddress : String,startTime : Long,site :Int,content :String){
        mvpView?.onPost()
        // The user id is read from GenApp.sUid at each call. A non-200 reply is toasted only if
        // its message is non-null. onPostEnd runs on every outcome.
        api.postPrjSponsor(GenApp.sUid,name,phone,wechat,email,typeId,categoryIds,projectName,projectAddress,startTime,site,content)
                .runOnMainThread()
                .subscribeX(Consumer {
                    if (it.code != 200){
                        it.message?.run {
                            ToastUtil.showShort(this)
                        }
                    } else{
                        mvpView?.getPrjSponsorSuccess(it)
                    }

                    mvpView?.onPostEnd()
                }){
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
    }


}
