/*
 * Backs the pay-password recovery screen. sms sends a verification code to a phone, validateCode
 * checks the code the user typed, and getUserProfile fetches the current user's profile. Each call
 * reports to a ForgetPayPassMvpView on the main thread. Only sms opens a loading state with
 * onPost.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ForgetPayPassMvpView
import javax.inject.Inject

class ForgetPayPassPresenter @Inject
constructor(var api: HttpApi) : BasePresenter<ForgetPayPassMvpView>() {

    fun sms(phone: String, countryCode: String) {
        mvpView?.onPost("")
        subscribeX(
            api.sms(phone, countryCode, 1).runOnMainThread(),
            { result ->
                if (result.code == 200) {
                    mvpView?.smsSuccess(result.data)
                }
                // The loading state ends and the toast appears after any reply, whether or not the
                // code was 200. smsSuccess receives only result.data, not the whole result.
                mvpView?.onPostEnd()
                ToastUtil.showShort("发送短信")
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    fun validateCode(phone: String, code: String) {
        subscribeX(
            api.validateCode(phone, code).runOnMainThread(),
            { result ->
                if (result.code == 200) {
                    mvpView?.validateCode(result)
                }
            }, {
                // The success branch does not call onPostEnd, so only a failure closes the loading
                // state from here.
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    // Forwards the result without checking its code, unlike the other calls in this presenter.
    fun getUserProfile() {
        subscribeX(
            api.getUserProfile(GenApp.sUid).runOnMainThread(),
            { result ->
                mvpView?.getUserProfileSuccess(result)
            },
            { HttpErrorHelper.ofMsg(it) }
        )
    }
}
