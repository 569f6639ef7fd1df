/*
 * Requests one page of the current user's orders, filtered by status. A 200 reply goes to
 * UnDeliverOrderMvpView; for any other code the server message is toasted.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.UnDeliverOrderMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class UnDeliverOrderPresenter @Inject constructor(var api: HttpApi)
    :BasePresenter<UnDeliverOrderMvpView>(){
    fun getUnPaidOrder(status :Int,page :Int){
        mvpView?.onPost()
        // The third argument is page * 20 and the fourth is a fixed 20, so page 0 sends 0 and page
        // 2 sends 40.
        api.orderList(GenApp.sUid,status,page * 20, 20)
                .runOnMainThread()
                .subscribeX(Consumer {
                    if (it.code != 200){
                        ToastUtil.showShort(it.message!!)
                    } else{
                        mvpView?.getOrderList(it)
                    }
                    // Runs after either branch and closes the onPost state.
                    mvpView?.onPostEnd()
                }){
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
    }
}
