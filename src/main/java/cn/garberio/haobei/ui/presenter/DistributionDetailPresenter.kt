/*
 * Fetches one page of wallet log entries for DistributionDetailMvpView; subscribeX sends the reply
 * to a success or an error Consumer, and each view call is skipped while mvpView is null.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.UserWalletLog
import cn.garberio.haobei.ui.mvpview.DistributionDetailMvpView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class DistributionDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<DistributionDetailMvpView>() {

    fun getWalletLog(rangeType: Int, page: Int) {
        // Pages are zero-based and 20 long: page 3 gives offset 60, entries 60 to 79. The type
        // sent is fixed at 1.
        api.getWalletLog(id = GenApp.SUid,
                type = 1,
                rangeType = rangeType,
                offset = page * 20,
                limit = 20)
                .runOnMainThread()
                .subscribeX(Consumer<UserWalletLog> { log ->
                    mvpView?.onPageSuccess()
                    // onPageSuccess has already fired, so a non-200 code ends the load without
                    // handing the view any data.
                    when (log.code) {
                        200 -> mvpView?.getWalletLogSuccess(log)
                    }
                }, Consumer<Throwable> {
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }

}
