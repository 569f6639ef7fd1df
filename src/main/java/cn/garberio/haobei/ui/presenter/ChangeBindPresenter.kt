/*
 * Backs a phone re-binding flow: it requests an SMS code for a number, submits the old and new
 * numbers with their codes to change the binding, and loads the user profile. Each request goes
 * through subscribeX with results on the main thread, and network errors go to HttpErrorHelper.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ChangeBindMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class ChangeBindPresenter @Inject
constructor(val api: HttpApi) : BasePresenter<ChangeBindMvpView>() {

    fun sms(phone: String, countryCode: String) {
        // onPost receives an empty string here, while changePhone uses the no-argument form.
        mvpView?.onPost("")
        subscribeX(api.sms(phone, countryCode, 2).runOnMainThread(),
                Consumer { vo ->
                    if (vo.code == 200) {
                        mvpView?.smsSuccess(vo.data)
                    }
                    mvpView?.onPostEnd()
                    ToastUtil.showShort("发送短信")
                }, Consumer { t ->
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(t)
        })
    }

    fun changePhone(phone: String, code: String, newPhone: String, newCode: String) {
        mvpView?.onPost()
        subscribeX(api.changePhone(phone, code, newPhone, newCode).runOnMainThread(),
                Consumer { vo ->
                    if (vo.code == 200) {
                        mvpView?.changePhoneSuccess(vo)
                    }
                    mvpView?.onPostEnd()
                }, Consumer { e ->
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(e)
        })
    }

    fun getUserProfile() {
        // The profile reaches the view whatever its response code, and no loading indicator is
        // used.
        subscribeX(api.getUserProfile(GenApp.SUid).runOnMainThread(),
                Consumer { vo ->
                    mvpView?.getUserProfileSuccess(vo)
                }, Consumer { e ->
            HttpErrorHelper.ofMsg(e)
        })
    }
}
