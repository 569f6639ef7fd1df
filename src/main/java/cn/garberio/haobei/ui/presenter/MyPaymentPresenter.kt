/*
 * Requests a generated code for the user id in GenApp.sUid and passes a 200 reply to
 * MyPaymentMvpView.genCode; other replies only show their message as a toast.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MyPaymentMvpView
import javax.inject.Inject

class MyPaymentPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MyPaymentMvpView>(){

    fun genCode(){
        api.genCode(GenApp.sUid)
            .runOnMainThread()
            .subscribeX({
                // Non-200 replies must carry a message, since !! throws on null.
                if (it.code == 200) {
                    mvpView?.genCode(it)
                } else
                    ToastUtil.showShort(it.message!!)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
