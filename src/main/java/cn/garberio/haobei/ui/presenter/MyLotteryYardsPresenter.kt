/*
 * Loads one page of the current user's lottery entries, filtered by status and isWin, and fills
 * MyLotteryYardsMvpView's list.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MyLotteryYardsMvpView
import javax.inject.Inject

class MyLotteryYardsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MyLotteryYardsMvpView>() {



    /**
     * Null filters are passed through unchanged; page 2 gives offset 40.
     */
    fun getLuckDrawUserList(status:Int?, isWin:Int?, page:Int) {
        // pages of 20 items, offset = page * 20
        api.getLuckDrawUserList(GenApp.sUid,status,isWin,page*20,20)
            .runOnMainThread()
            .subscribeX({
                // Only a 200 reply fills the list, with null data becoming an empty list, but
                // onPageSuccess runs for any reply.
                if (it.code == 200) {
                    mvpView?.initList(it.data ?: arrayListOf())
                }
                mvpView?.onPageSuccess()
            }, {
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
