package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.IsFirstPayPassMvpView
import javax.inject.Inject

/**
 * Sends the SMS code and has the server check it before the pay password is set.
 */
class IsFirstPayPassPresenter @Inject constructor(var api: HttpApi) : BasePresenter<IsFirstPayPassMvpView>(){

    fun sms(phone: String, countryCode: String) {
        subscribeX(api.sms(phone, countryCode, 1).runOnMainThread(), {}, { HttpErrorHelper.ofMsg(it) })
    }

    // Only a code the server accepts for this phone reaches the view.
    fun validateCode(phone: String, code: String) {
        subscribeX(api.validateCode(phone, code).runOnMainThread(), { result ->
            if (result.code == 200) mvpView?.validateCode(result)
            else result.message?.let { ToastUtil.showShort(it) }
        }, { HttpErrorHelper.ofMsg(it) })
    }
}
