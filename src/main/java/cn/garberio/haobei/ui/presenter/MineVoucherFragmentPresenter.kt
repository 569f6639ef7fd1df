/*
 * Loads one page of benefit returns for GenApp.sUid into a MineVoucherFragmentView, ending the
 * page state on any reply, forwarding code 200 data and signalling onDataError on failure.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineVoucherFragmentView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MineVoucherFragmentPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineVoucherFragmentView>() {

    fun getUserBenefitReturn(page: Int) {
        // The 1 is passed unchanged, and page n adds n * 20 and 20, so page 2 sends 40 and 20.
        api.getUserBenefitReturn(GenApp.sUid, 1, page * 20, 20)
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code == 200) {
                        mvpView?.getUserBenefitReturnSuccess(it)
                    }

                }, Consumer {
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }

}
