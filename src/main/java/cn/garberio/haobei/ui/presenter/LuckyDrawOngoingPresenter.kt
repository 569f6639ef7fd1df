/*
 * Pages through lucky draw lists filtered by status and requests draw codes from that list,
 * sending GenApp.sUid with each call. List results reach initList after onPageSuccess, and
 * failures call onDataError. Code requests open with onPost, close with onPostEnd, and report
 * success through getCodeSuccess with the requested id.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.LuckDrawListVo
import cn.garberio.haobei.pojo.ResultDataVo
import cn.garberio.haobei.ui.mvpview.LuckyDrawOngoingMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LuckyDrawOngoingPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<LuckyDrawOngoingMvpView>() {

    fun getDrawList(status: Int, page: Int) {
        // Pages are blocks of 20: page 0 passes 0 and 20, and page 2 passes 40 and 20.
        api.getDrawList(status, GenApp.sUid, page * 20, 20).runOnMainThread().subscribeX(Consumer<LuckDrawListVo> {
            mvpView?.onPageSuccess()
            if (it.code == 200) {
                // A null data list becomes an empty list, so initList always gets a list on a 200
                // response.
                mvpView?.initList(it.data ?: arrayListOf())
            }
        }, Consumer<Throwable> {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getLuckDrawCode(id: Int, orderId: Int?) {
        mvpView?.onPost("")
        // A null orderId becomes 0, and non-200 messages are toasted when present, as in the
        // details presenter.
        api.getLuckDrawCode(id, GenApp.sUid, orderId ?: 0).runOnMainThread().subscribeX(Consumer<ResultDataVo> {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.getCodeSuccess(id)
            } else {
                it?.message?.let {
                    ToastUtil.showShort(it)
                }
            }
        }, Consumer<Throwable> {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }


}
