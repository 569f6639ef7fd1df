/*
 * Fetches the wallet of the user id in GenApp.sUid and passes it to MineWalletMvpView, bracketing
 * the request with onPost and onPostEnd on both success and error.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineWalletMvpView
import javax.inject.Inject

class MineWalletPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineWalletMvpView>() {

    fun getUserWallet() {
        mvpView?.onPost("")
        api.getUserWallet(GenApp.sUid)
            .runOnMainThread()
            .subscribeX({
                // The whole response is forwarded without checking its code, and the post state
                // ends afterwards.
                mvpView?.getUserWalletSuccess(it)
                mvpView?.onPostEnd()
            }, {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
