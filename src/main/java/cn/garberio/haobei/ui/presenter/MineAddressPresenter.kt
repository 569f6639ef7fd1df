/*
 * Lists and deletes entries through HttpApi for a MineAddressView, wrapping each request in onPost
 * and onPostEnd. Both methods show progress, send the request, forward a code 200 reply to a
 * success callback, then end progress on success and failure alike.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineAddressView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MineAddressPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineAddressView>() {
    fun getUsersAddress(page: Int) {
        // Only the first page shows progress; later pages load without it, though every reply
        // still calls onPostEnd.
        if (page == 0) {
            mvpView?.onPost("")
        }
        api.getUsersAddress(GenApp.sUid, page * 20, 20)
                .runOnMainThread()
                .subscribeX(Consumer {
                    // A reply with any other code ends progress but reaches no success callback.
                    if (it.code == 200) {
                        mvpView?.getUsersAddressSuccess(it)
                    }
                    mvpView?.onPostEnd()
                }, Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }

    fun deleteAddress(id: Int) {
        mvpView?.onPost()
        api.deleteAddress(id)
                .runOnMainThread()
                .subscribeX(Consumer {
                    if (it.code == 200) {
                        mvpView?.deleteAddressSuccess()
                    }
                    mvpView?.onPostEnd()
                }, Consumer {
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
