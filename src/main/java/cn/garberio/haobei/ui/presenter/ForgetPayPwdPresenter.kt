/*
 * Submits a new pay password together with the phone number and verification code. The reply goes
 * to ForgetPayPwdMvpView only when its code is 200.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ForgetPayPwdMvpView
import javax.inject.Inject

class ForgetPayPwdPresenter @Inject constructor(var api : HttpApi):BasePresenter<ForgetPayPwdMvpView>(){

    fun findPayPassword(phone : String , password : String , code : String){
        subscribeX(
                api.findPayPassword(phone, password, code).runOnMainThread(),
                { result ->
                    if (result.code != 200) {
                        // Any other code is shown as a short toast of the server message. The view
                        // is not called, so the screen keeps its current state.
                        ToastUtil.showShort(result.message!!)
                    }else{
                        mvpView?.findPayPassword(result)
                    }
                }, {
            // No view callback runs on failure, so the view is not told that the request ended.
            HttpErrorHelper.ofMsg(it)
        }
        )
    }
}
