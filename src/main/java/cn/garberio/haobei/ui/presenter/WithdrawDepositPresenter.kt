/*
 * Loads the current user's bank cards page by page. Success is reported through onPageSuccess and
 * then getBankCardList, and failure through onDataError.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.WithdrawDepositMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class WithdrawDepositPresenter @Inject constructor(var api: HttpApi) : BasePresenter<WithdrawDepositMvpView>() {

    fun getBankCard(page: Int) {
        // The offset is page * 20 with a fixed limit of 20, so page 1 fetches entries 20 to 39.
        subscribeX(api.getBankList(GenApp.sUid, page * 20, 20).runOnMainThread(), Consumer {
            mvpView?.onPageSuccess()
            mvpView?.getBankCardList(it)
        }, Consumer {
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
