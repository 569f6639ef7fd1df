/*
 * Fetches the profile for GenApp.sUid and passes it to a MineMvpView, while failures go only to
 * HttpErrorHelper.ofMsg.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MinePresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineMvpView>() {
    fun getUserProfile() {
        api.getUserProfile(GenApp.sUid)
                .runOnMainThread()
                .subscribeX(Consumer {
                    // The response reaches the view whatever its code, with no page or progress
                    // callbacks on either path.
                    mvpView?.getUserProfileSuccess(it)
                }, Consumer {
                    HttpErrorHelper.ofMsg(it)
                })
    }

}
