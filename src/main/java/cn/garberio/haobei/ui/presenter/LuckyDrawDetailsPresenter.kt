/*
 * Loads one lucky draw's details and requests draw codes for it, sending GenApp.sUid with the draw
 * id on every call. The detail load reports through onPageSuccess or onDataError. The three code
 * requests open with onPost and close with onPostEnd. Every failure is handed to
 * HttpErrorHelper.ofMsg.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.LuckDrawDetailsVo
import cn.garberio.haobei.pojo.ResultDataVo
import cn.garberio.haobei.pojo.ResultLuckDrawCodeVo
import cn.garberio.haobei.ui.mvpview.LuckyDrawDetailsMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LuckyDrawDetailsPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<LuckyDrawDetailsMvpView>() {

    fun getLuckDrawDetails(luckDrawId: Int) {
        api.getLuckDrawDetails(luckDrawId, GenApp.sUid).runOnMainThread().subscribeX(Consumer<LuckDrawDetailsVo> {
            // onPageSuccess runs for any response code, while initDetails runs only for a 200
            // response with non-null data.
            mvpView?.onPageSuccess()
            if (it.code == 200) {
                it.data?.let {
                    mvpView?.initDetails(it)
                }
            }
        }, Consumer<Throwable> {
            mvpView?.onDataError("")
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getCodeByShare(luckDrawId: Int) {
        mvpView?.onPost("")
        api.getCodeByShare(luckDrawId, GenApp.sUid).runOnMainThread().subscribeX(Consumer<ResultLuckDrawCodeVo> {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                // data!! throws a NullPointerException inside the consumer if a 200 response
                // carries no data.
                mvpView?.initCode(it.data!!)
            }
        }, Consumer<Throwable> {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getCodeByUser(luckDrawId: Int) {
        mvpView?.onPost("")
        api.getCodeByUser(luckDrawId, GenApp.sUid).runOnMainThread().subscribeX(Consumer<ResultLuckDrawCodeVo> {
            mvpView?.onPostEnd()
            // Unlike getCodeByShare, the whole response goes to getCode with no code check, so
            // non-200 results reach the view too.
            mvpView?.getCode(it)
        }, Consumer<Throwable> {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getLuckDrawCode(id: Int, orderId: Int?) {
        mvpView?.onPost("")
        // A null orderId is sent as 0. A non-200 response shows its message as a toast, and shows
        // nothing when the message is null.
        api.getLuckDrawCode(id, GenApp.sUid, orderId ?: 0).runOnMainThread().subscribeX(Consumer<ResultDataVo> {
            mvpView?.onPostEnd()
            if (it.code == 200) {
                mvpView?.getCodeSuccess()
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
