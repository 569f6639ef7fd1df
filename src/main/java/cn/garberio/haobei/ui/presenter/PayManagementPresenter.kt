/*
 * Fetches the current user's profile and authentication details for the pay management view. Both
 * requests use GenApp.sUid, pass through runOnMainThread and are subscribed with a success and an
 * error consumer. Results reach the view only through mvpView, which may be null; in that case
 * nothing is delivered.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.ui.mvpview.PayManagementMvpView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class PayManagementPresenter @Inject constructor(val api: HttpApi) : BasePresenter<PayManagementMvpView>() {


    /**
     * 获取用户资料详情
     */
    fun getUserProfile() {

        subscribeX(api.getUserProfile(GenApp.sUid).runOnMainThread(),
                Consumer<UserProfileVo> {
                    // The profile is forwarded without checking its response code.
                    mvpView?.getUserProfileSuccess(it)
                },
                Consumer<Throwable> {
                    HttpErrorHelper.ofMsg(it)
                })

    }
    /**
     * 获取认证信息
     */
    fun getusersAuth() {

        subscribeX(api.getusersAuth(GenApp.sUid).runOnMainThread(),
                Consumer<UserAuthVo> {
                    // Only a 200 code reaches getusersAuthSuccess; any other code shows the server
                    // message as a toast instead.
                    if (it.code != 200) {
                        ToastUtil.showShort(it.message!!)
                    } else {
                        mvpView?.getusersAuthSuccess(it)
                    }
                },
                Consumer<Throwable> {
                    HttpErrorHelper.ofMsg(it)
                })

    }
}
