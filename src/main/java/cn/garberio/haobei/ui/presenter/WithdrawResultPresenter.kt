/*
 * Loads the details of one withdrawal by id and passes the response to WithdrawResultMvpView.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.WithdrawResultMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class WithdrawResultPresenter @Inject constructor(var api: HttpApi) : BasePresenter<WithdrawResultMvpView>() {

    fun getWithdrawDetails(id: Int) {
        // No response code is checked. Any successful emission calls onPageSuccess and then
        // getWithdrawDetails, while an error calls onDataError before HttpErrorHelper is given the
        // throwable.
        subscribeX(api.getWithdrawDetails(id).runOnMainThread(), Consumer {
            mvpView?.onPageSuccess()
            mvpView?.getWithdrawDetails(it)
        }, Consumer {
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
