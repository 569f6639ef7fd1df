/*
 * Fetches one page of orders for GenApp.sUid and a status, bracketing the request with onPost and
 * onPostEnd.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.RefundAftermarketMvpView
import javax.inject.Inject

class RefundAftermarketPresenter @Inject constructor(var api: HttpApi) : BasePresenter<RefundAftermarketMvpView>(){
    fun getUnPaidOrder(status: Int, page: Int) {
        mvpView?.onPost()
       // The third argument grows by 20 per page (page 0 sends 0, page 2 sends 40) and the fourth
       // stays 20. Any reply, whatever its code, goes to getOrderList after onPostEnd.
       api.orderList(GenApp.sUid, status, page*20, 20).runOnMainThread().subscribeX({
            mvpView?.onPostEnd()

            mvpView?.getOrderList(it)
        },{
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    }
