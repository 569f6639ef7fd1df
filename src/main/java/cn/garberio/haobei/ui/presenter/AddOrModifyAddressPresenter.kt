/*
 * Saves a shipping address for the current user, either as a new entry or as an update to an
 * existing one chosen by id. Both methods show a loading state and send the fields with
 * GenApp.sUid through HttpApi. On any reply they close the loading state and call addressSuccess:
 * 0 marks an add and 1 marks an update. Errors close the loading state and go to HttpErrorHelper.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.AddOrModifyAddressView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AddOrModifyAddressPresenter @Inject constructor(var api:HttpApi) : BasePresenter<AddOrModifyAddressView>(){

    fun addAddress(
        tag: String,
        province: String,
        city: String,
        area: String,
        region: String,
        address: String,
        receiver: String,
        phone: String,
        isDefault: Int
    ){
        mvpView?.onPost("")
        api.addAddress(
            GenApp.sUid ,
            tag ,
            province ,
            city ,
            area ,
            region ,
            address ,
            receiver ,
            phone ,
            isDefault
        )
            .runOnMainThread()
            .subscribeX(Consumer {
                // The response body is never inspected, so any reply that arrives without an error
                // counts as success.
                mvpView?.onPostEnd()
                mvpView?.addressSuccess(0)
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

    fun updateAddress(
        id: Int,
        tag: String,
        province: String,
        city: String,
        area: String,
        region: String,
        address: String,
        receiver: String,
        phone: String,
        isDefault: Int
    ){
        mvpView?.onPost("")
        // The address id comes before the user id here, while addAddress starts with the user id.
        api.updateAddress(
            id ,
            GenApp.sUid ,
            tag ,
            province ,
            city ,
            area ,
            region ,
            address ,
            receiver ,
            phone ,
            isDefault
        )
            .runOnMainThread()
            .subscribeX(Consumer {
                mvpView?.onPostEnd()
                mvpView?.addressSuccess(1)
            }, Consumer {
                mvpView?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }

}
