/*
 * Fetches project lists for the search screen through HttpApi and passes the results to the
 * attached SearchMvpView. Responses run through runOnMainThread and subscribeX. Only code 200
 * responses reach the view's data callbacks, and errors go to HttpErrorHelper.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.SearchMvpView

import javax.inject.Inject

class SearchPresenter @Inject constructor(var api: HttpApi) : BasePresenter<SearchMvpView>() {


    /**
     * Page 0 counts as a fresh load and triggers onPost. For page 3 the request asks for offset 60
     * and count 20.
     */
    fun getPrjList(name: String? = null, type: Int? = null, page: Int) {
        if (page == 0) mvpView?.onPost("")
        // pages of 20 items, offset derived from the page index
        api.getPrjList(name, type, page * 20, 20)
            .runOnMainThread()
            .subscribeX({ vo ->
                if (vo.code == 200) {
                    // A null data list becomes an empty one. A non-200 code skips initList but
                    // still reaches onPostEnd below.
                    mvpView?.initList(vo.data ?: arrayListOf())
                }
                mvpView?.onPostEnd()
            }, {
                // onPostEnd runs on both success and error, so the view always gets the end signal
                // for a load that onPost began.
                HttpErrorHelper.ofMsg(it)
                mvpView?.onPostEnd()
            })
    }

    /**
     * Unlike getPrjList, this takes no arguments and never calls onPost or onPostEnd.
     */
    fun getPrjSearchList() {
        api.getPrjSearchList()
            .runOnMainThread()
            .subscribeX({ vo ->
                if (vo.code == 200) {
                    mvpView?.getPrjSearchListSuccess(vo)
                }
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

}
