/*
 * Lists one page of the user's orders by status and lets the user confirm receipt of an order,
 * sending each result to UnReceiveOrderMvpView. Both calls start with onPost and call onPostEnd in
 * both the success and failure callbacks. GenApp.sUid serves as the user id.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.UnReceiveOrderMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UnReceiveOrderPresenter @Inject constructor(var api: HttpApi)
    :BasePresenter<UnReceiveOrderMvpView>() {

    fun getUnPaidOrder(status :Int,page :Int){
        mvpView?.onPost()
        // With page 3 the request carries 60 and 20, so each page steps 20 further.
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
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
    }

    /*
    确认收货
     */
    fun confirmReceipt(orderId : Int){
        // Unlike the list query, this passes an empty string to onPost.
        mvpView?.onPost("")
        api.getConfirmReceipt(GenApp.sUid,orderId)
                .runOnMainThread()
                .subscribeX(Consumer {
                    // Only code 200 reaches getConfirmReceipt; other codes produce no toast.
                    if (it.code == 200){
                        mvpView?.getConfirmReceipt(it)
                    }
                    mvpView?.onPostEnd()
                }){
                    mvpView?.onPostEnd()
                    // Failures end the posting state and go to HttpErrorHelper; the view gets no
                    // other error callback.
                    HttpErrorHelper.ofMsg(it)
                }
}
}
