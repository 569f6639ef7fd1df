/*
 * Requests one page of the current user's orders filtered by status and hands a successful result
 * to the attached FinishedOrderMvpView, bracketing the call with onPost and onPostEnd.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.FinishedOrderMvpView
import javax.inject.Inject

class FinishedOrderPresenter @Inject
constructor(var api: HttpApi) : BasePresenter<FinishedOrderMvpView>() {

    fun getUnPaidOrder(status: Int, page: Int) {
        mvpView?.onPost()
        // The paging pair is page * 20 and a fixed 20, so page 2 sends 40 and 20.
        subscribeX(
            api.orderList(GenApp.sUid, status, page * 20, 20).runOnMainThread(),
            {result ->
                if (result.code == 200) {
                    mvpView?.getOrderList(result)
                }
                // Runs for any reply, including non-200 codes, so the loading state clears even
                // when no list is delivered.
                mvpView?.onPostEnd()

            },{
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

}
