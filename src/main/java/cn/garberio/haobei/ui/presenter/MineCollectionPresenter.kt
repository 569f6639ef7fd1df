/*
 * Loads pages of collected projects for GenApp.sUid and removes a project from the collection,
 * reporting both to a MineCollectionView. Listing ends the page state on any reply and signals
 * onDataError on failure. Removal wraps its request in onPost and onPostEnd.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineCollectionView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MineCollectionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineCollectionView>() {
    fun getUserCollection(page: Int) {
        // Page n sends n * 20 and 20, so page 1 sends 20 and 20.
        api.getUserCollection(GenApp.sUid, page * 20, 20)
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code == 200) {
                        mvpView?.getUserCollectionSuccess(it)
                    }
                }, Consumer {
                    // Unlike the other presenters here, this passes an empty string to
                    // onDataError.
                    mvpView?.onDataError("")
                    HttpErrorHelper.ofMsg(it)
                })

    }

    fun unCollectPrj(projectId: Int) {
        mvpView?.onPost("")
        api.unCollectPrj(GenApp.sUid, projectId)
                .runOnMainThread()
                .subscribeX(Consumer {
                    // collectSuccess is called for any reply without checking code, and onPostEnd
                    // runs on both paths.
                    mvpView?.collectSuccess()
                    mvpView?.onPostEnd()
                }, Consumer {
                    HttpErrorHelper.ofMsg(it)
                    mvpView?.onPostEnd()
                })
    }

}
