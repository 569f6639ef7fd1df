/*
 * Fetches the card data for GenApp.sUid and hands it to a MineCardBagMvpView as a map. Any reply
 * ends the page state, and only code 200 delivers data; a failure signals onDataError and goes to
 * HttpErrorHelper.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineCardBagMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MineCardBagPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineCardBagMvpView>() {

    fun getUserBenefitReturnCard() {
        api.getUserBenefitReturnCard(GenApp.sUid)
                .runOnMainThread()
                .subscribeX(Consumer {
                    mvpView?.onPageSuccess()
                    if (it.code == 200) {
                        // Copies data into a new HashMap, or an empty one when data is null, so
                        // the view never receives null.
                        mvpView?.getUserBenefitReturnSuccess(HashMap(it.data ?: HashMap()))
                    }

                }, Consumer {
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
