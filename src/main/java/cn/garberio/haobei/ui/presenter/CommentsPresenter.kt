/*
 * Loads one page of messages of a given type for GenApp.SUid, 20 at a time. It reports the list
 * and the end of the page load to the view separately, so the view can finish its paging state
 * even when no list is delivered.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.CommentsMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CommentsPresenter @Inject
constructor(var api: HttpApi) : BasePresenter<CommentsMvpView>() {

    fun getMessage(type: Int, page: Int) {
        // page is multiplied by the fixed 20, so page 0 sends 0 and page 3 sends 60, each with 20
        // as the next argument.
        subscribeX(api.getMessage(type, GenApp.SUid, page * 20, 20).runOnMainThread(),
                Consumer { vo ->
                    if (vo.code == 200) {
                        // A null data list becomes an empty list, and onPageSuccess below runs for
                        // any response code, so a non-200 reply still ends the page load without
                        // new items.
                        mvpView?.initMessageList(vo.data ?: ArrayList())
                    }
                    mvpView?.onPageSuccess()
                }, Consumer { t ->
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(t)
        })
    }
}
