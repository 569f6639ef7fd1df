/*
 * Fetches the current user's withdrawal list in pages of 20 and hands each page to
 * WithdrawRecordMvpView, calling onDataError on failure.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.WithdrawRecordMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class WithdrawRecordPresenter @Inject constructor(var api: HttpApi) : BasePresenter<WithdrawRecordMvpView>() {

    fun getWithdrawalList(page: Int) {
        // onPageSuccess comes before the list callback. Page 3 maps to offset 60 with limit 20, so
        // consecutive pages never overlap.
        subscribeX(api.getWithdrawalList(GenApp.sUid, page * 20, 20).runOnMainThread(), Consumer {
            mvpView?.onPageSuccess()
            mvpView?.getWithdrawalList(it)
        }, Consumer {
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
