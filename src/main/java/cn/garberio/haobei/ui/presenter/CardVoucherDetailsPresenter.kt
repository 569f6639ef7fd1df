/*
 * Fetches the details of one benefit return card by id for the view. onPageSuccess fires on every
 * reply, before the code is checked. On failure the view gets onDataError, and the error goes to
 * HttpErrorHelper.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.UserBenefitData
import cn.garberio.haobei.ui.mvpview.CardVoucherDetailsMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CardVoucherDetailsPresenter @Inject constructor(var api:HttpApi)  : BasePresenter<CardVoucherDetailsMvpView>(){
    fun getUserBenefitReturnCardDetails(id: Int){
        api.getUserBenefitReturnCardDetails(id)
            .runOnMainThread()
            .subscribeX(Consumer<UserBenefitData> {
                mvpView?.onPageSuccess()
                // A null code becomes 0, so only a 200 reply passes its data to initInfoDetails;
                // other codes show nothing further.
                if (it.code?:0 == 200){
                    mvpView?.initInfoDetails(it = it.data!!)
                }
            } , Consumer {
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

}
