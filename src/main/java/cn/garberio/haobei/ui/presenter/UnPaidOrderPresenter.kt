/*
 * Runs the same paged, status-filtered order query as the other order-list presenters and reports
 * to UnPaidOrderMvpView. A 200 reply goes to getOrderList, and any other code is toasted.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.UnPaidOrderMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UnPaidOrderPresenter @Inject constructor(var api: HttpApi)
    :BasePresenter<UnPaidOrderMvpView>(){

    fun getUnPaidOrder(status :Int,page :Int){
        mvpView?.onPost()
        // Page 1 sends page * 20 = 20 with a count of 20, and GenApp.sUid is read at each call.
        api.orderList(GenApp.sUid,status,page * 20, 20)
                .runOnMainThread()
                .subscribeX(Consumer {
                    if (it.code != 200){
                        ToastUtil.showShort(it.message!!)
                    } else{
                        mvpView?.getOrderList(it)
                    }
                    mvpView?.onPostEnd()
                }){
                    // The failure path also ends the posting state before passing the throwable to
                    // HttpErrorHelper.
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
    }
}
