/*
 * Drives the SMS login flow. sms asks HttpApi for a verification code for a phone and country
 * code, and smsLogin submits that code together with the device model and OS release to obtain a
 * UserProfile. Each result goes to the attached LoginMvpView through null-safe calls, so it is
 * dropped when no view is attached. In both methods the error branch ends the progress state and
 * passes the Throwable to HttpErrorHelper.ofMsg.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.getPhoneModel
import cn.garberio.appcore.extention.getPhoneRelease
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.ResultDataSmsVo
import cn.garberio.haobei.pojo.UserProfile
import cn.garberio.haobei.ui.mvpview.LoginMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<LoginMvpView>() {

    fun sms(phone: String, countryCode: String) {
        // Opens the progress state before the request, and both the success and error branches
        // close it with onPostEnd.
        mvpView?.onPost("")
        api.sms(phone,countryCode,0).runOnMainThread().subscribeX(Consumer<ResultDataSmsVo> {
            // Only a 200 code passes data to smsSuccess, but onPostEnd and the fixed toast run for
            // any code.
            if (it.code == 200){
                mvpView?.smsSuccess(it.data)
            }
            mvpView?.onPostEnd()
            ToastUtil.showShort("发送短信")
        },Consumer<Throwable>{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun smsLogin(phone: String, code: String,inviteCode: String, countryCode: String,firebaseCode: String) {
        // Sends "Android " prefixed to getPhoneRelease, the literal 1 and the device model
        // alongside the caller's fields; every response reaches loginSuccess without a code check.
        api.smsLogin(phone,code,inviteCode,getPhoneModel(),"Android "+getPhoneRelease(),1,countryCode,firebaseCode).runOnMainThread().subscribeX(Consumer<UserProfile> {
            mvpView?.onPostEnd()
            mvpView?.loginSuccess(it)
        },Consumer<Throwable>{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }


}
