/*
 * Loads an initiator's sponsored projects, authentication info and business info, and follows or
 * unfollows a user, passing each result to InitiatorMvpView. Each method subscribes to one HttpApi
 * call through runOnMainThread and subscribeX. On success it calls onPageSuccess before the view
 * method for that result. On failure it calls onDataError, logs the throwable's message under the
 * tag Tah--- and passes it to HttpErrorHelper. None of these methods checks a response code, so
 * any response that arrives is handed to the view. businessInfo, follow and cancel send
 * GenApp.sUid as the user, while the first two take the user id from the caller.
 */
package cn.garberio.haobei.ui.presenter

import android.util.Log
import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.AuthenticationInfoVo
import cn.garberio.haobei.pojo.BusinessInfoVo
import cn.garberio.haobei.pojo.CancelVo
import cn.garberio.haobei.pojo.SponsorProjectVo
import cn.garberio.haobei.ui.mvpview.InitiatorMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject
import okhttp3.ResponseBody

class InitiatorInfoPresenter @Inject constructor(var api: HttpApi) : BasePresenter<InitiatorMvpView>(){


    fun getSponsorProject(userId: Int, page: Int){
        // Same paging as the home list: 20 per page at offset page * 20, so page 1 asks from
        // offset 20.
        subscribeX(runOnMainThread(api.getSponsorProject(userId,page * 20,20)),
           Consumer<SponsorProjectVo>{
               mvpView?.onPageSuccess()
               mvpView?.getSponsorProject(it)
           }, Consumer {
            mvpView?.onDataError()
            Log.d("Tah---",it.message.toString())
            HttpErrorHelper.ofMsg(it)})

    }


    fun getAuthenticationInfo(userId: Int){
        subscribeX(runOnMainThread(api.getAuthenticationInfo(userId)),
                Consumer<AuthenticationInfoVo>{
                    mvpView?.onPageSuccess()
                    mvpView?.getAuthenticationInfo(it)
                }, Consumer {
            Log.d("Tah---",it.message.toString())
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })

    }

    fun businessInfo(businessId: Int){
        subscribeX(runOnMainThread(api.businessInfo(GenApp.sUid,businessId)),
                Consumer<BusinessInfoVo>{
                    mvpView?.onPageSuccess()
                    mvpView?.businessInfo(it)
                }, Consumer {
            mvpView?.onDataError()
            Log.d("Tah---",it.message.toString())
            HttpErrorHelper.ofMsg(it)})

    }

    fun follow(followId: Int){
        subscribeX(runOnMainThread(api.follow(GenApp.sUid,followId)),
                Consumer<ResponseBody>{
                    mvpView?.onPageSuccess()
                    mvpView?.follow()
                }, Consumer {
            mvpView?.onDataError()
            Log.d("Tah---",it.message.toString())
            HttpErrorHelper.ofMsg(it)})

    }

    fun cancel(followId: Int){
        subscribeX(runOnMainThread(api.cancel(GenApp.sUid,followId)),
                Consumer<CancelVo>{
                    mvpView?.onPageSuccess()
                    mvpView?.cancel()
                }, Consumer {
            mvpView?.onDataError()
            Log.d("Tah---",it.message.toString())
            HttpErrorHelper.ofMsg(it)})

    }


}
