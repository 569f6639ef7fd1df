/*
 * Fetches one order's details by id and passes a 200 reply to the view; for any other code it
 * toasts the server message.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.SubmitOrderSuccessMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SubmitOrderSuccessPresenter @Inject constructor(var api: HttpApi)
    : BasePresenter<SubmitOrderSuccessMvpView>() {

    fun getOrderDetail(id :Int){
        // onPost is matched by onPostEnd in both the success and failure callbacks, so the view
        // leaves its posting state whatever the outcome.
        mvpView?.onPost()
        api.orderDetails(id)
                .runOnMainThread()
                .subscribeX(Consumer {
                    if (it.code != 200){
                        ToastUtil.showShort(it.message!!)
                    } else{
                        mvpView?.orderDetail(it)
                    }
                    mvpView?.onPostEnd()
                }){
                    mvpView?.onPostEnd()
                    // Failures go to HttpErrorHelper with no view error callback.
                    HttpErrorHelper.ofMsg(it)
                }

    }
}
