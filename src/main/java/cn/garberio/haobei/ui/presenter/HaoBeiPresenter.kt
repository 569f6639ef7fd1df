/*
 * Feeds the wallet screen from four independent requests: the wallet summary, paged wallet and
 * point logs, and a banner list. The log and banner calls call onPageSuccess on any reply and
 * onDataError on failure. They then forward the result to their own view method only when the code
 * is 200. No state is kept in the presenter between calls.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.HaoBeiMvpView
import javax.inject.Inject

class HaoBeiPresenter @Inject
constructor(var api: HttpApi) : BasePresenter<HaoBeiMvpView>() {

    // Neither onPageSuccess nor onDataError is called here, so a failure only reaches
    // HttpErrorHelper.
    fun getUserWallet() {
        subscribeX(
            api.getUserWallet2(GenApp.sUid).runOnMainThread(),
            { result ->
                if (result.code == 200) {
                    mvpView?.getUserWalletSuccess(result)
                }
            }, {
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    // The paging pair is page * 20 and 20, with 0 passed before it, so page 1 sends 0, 20, 20.
    fun getUserWalletLog(page: Int) {
        subscribeX(
            api.getUserWalletLog(GenApp.sUid, 0, page * 20, 20).runOnMainThread(),
            { result ->
                mvpView?.onPageSuccess()
                if (result.code == 200) {
                    mvpView?.getUserWalletLogSuccess(result)
                }
            }, {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    // Uses the same paging as getUserWalletLog, but with status placed after the paging pair in
    // the argument list.
    fun pointLog(page: Int, status: Int) {
        subscribeX(
            api.pointLog(GenApp.sUid, page * 20, 20,status).runOnMainThread(),
            { result ->
                mvpView?.onPageSuccess()
                if (result.code == 200) {
                    mvpView?.getUserPointLogSuccess(result)
                }
            }, {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    // Takes no page argument, yet it still reports onPageSuccess or onDataError like the paged
    // calls.
    fun haobeiBanner(){
        subscribeX(
            api.haobeiBanner().runOnMainThread(),
            { result ->
                mvpView?.onPageSuccess()
                if (result.code == 200) {
                    mvpView?.haobeiBanner(result)
                }
            }, {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

}
