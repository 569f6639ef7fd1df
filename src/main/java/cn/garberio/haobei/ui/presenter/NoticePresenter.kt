/*
 * Loads one page of messages of a given type for the current user and feeds NoticeMvpView's list,
 * then tells the view the page finished.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.NoticeMvpView
import javax.inject.Inject

class NoticePresenter @Inject constructor(var api: HttpApi) : BasePresenter<NoticeMvpView>() {

    /**
     * type comes before the user id; page 1 requests offset 20.
     */
    fun getMessage(type:Int,page:Int) {
        // pages of 20 items, offset = page * 20
        api.getMessage(type,GenApp.sUid,page * 20, 20)
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200){
                    mvpView?.initMessageList(it.data?: arrayListOf())
                }
                mvpView?.onPageSuccess()

            }, {
                // On error the view gets onDataError with an empty string, and onPageSuccess is
                // not called.
                mvpView?.onDataError("")
                HttpErrorHelper.ofMsg(it)
            })
    }
}
