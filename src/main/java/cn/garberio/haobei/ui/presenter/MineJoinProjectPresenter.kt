/*
 * Loads one page of joined projects for GenApp.sUid into a MineJoinProjectView, ending the page
 * state on any reply, forwarding code 200 data and signalling onDataError on failure.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineJoinProjectView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MineJoinProjectPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineJoinProjectView>() {

    fun getPrjJoin(page: Int) {
        // Unlike MineActivitiesPresenter, only three arguments are sent; page n becomes n * 20
        // with a fixed 20, so page 0 sends 0 and 20.
        api.getPrjJoin(GenApp.sUid, page * 20, 20)
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code == 200) {
                        mvpView?.getPrjJoinSuccess(it)
                    }
                }, Consumer {
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }

}
