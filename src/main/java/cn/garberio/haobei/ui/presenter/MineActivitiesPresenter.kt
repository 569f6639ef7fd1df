/*
 * Loads one page of joined projects for GenApp.sUid and reports the outcome to a
 * MineActivitiesView: any reply ends the page state, code 200 delivers data, and a failure signals
 * onDataError.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineActivitiesView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MineActivitiesPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineActivitiesView>() {
    fun getPrjJoin(page: Int) {
        // Page n sends n * 20 and a fixed 20, so page 2 sends 40 and 20; the trailing 2 is passed
        // unchanged.
        api.getPrjJoin(GenApp.sUid, page * 20, 20, 2)
                .runOnMainThread()
                .subscribeX(Consumer {
                    // Runs before the code check, and each view call is skipped while mvpView is
                    // null.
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
