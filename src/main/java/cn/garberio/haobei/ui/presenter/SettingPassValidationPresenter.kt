/*
 * Sends payment-password requests through HttpApi and reports successful results to
 * SettingPassValidationMvpView. firstSetPwd, validatePwd and fixPwd identify the user by
 * GenApp.sUid. findPayPassword instead sends a phone number and code. Each call is independent and
 * holds no state. Transport errors in every method go to HttpErrorHelper.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.SettingPassValidationMvpView

import javax.inject.Inject

class SettingPassValidationPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<SettingPassValidationMvpView>() {

    fun firstSetPwd(password: String) {
        api.firstSetPwd(GenApp.sUid, password).runOnMainThread().subscribeX({ vo ->
            vo.code?.let {
                if (it == 200) mvpView?.firstSetPwd(vo)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }


    fun validatePwd(password: String) {
        api.validatePwd(GenApp.sUid, password).runOnMainThread().subscribeX({ vo ->
            vo.code?.let {
                if (it == 200) mvpView?.validatePwd(vo)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun fixPwd(oldPassword: String, password: String) {
        // The old and new passwords are sent together in one request, so the presenter itself does
        // no check against the current password.
        api.fixPwd(GenApp.sUid, oldPassword, password).runOnMainThread().subscribeX({ vo ->
            vo.code?.let {
                if (it == 200) {
                    mvpView?.fixPwd(vo)
                }
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun findPayPassword(phone: String, password: String, code: String) {
        api.findPayPassword(phone, password, code).runOnMainThread().subscribeX({ vo ->
            if (vo.code == 200) {
                mvpView?.findPayPassword(vo)
            } else {
                // This is the only method here that shows a non-200 result to the user, as a short
                // toast of the server message.
                ToastUtil.showShort(vo.message!!)
            }
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }


}
