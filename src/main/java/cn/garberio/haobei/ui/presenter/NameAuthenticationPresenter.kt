/*
 * Reads and saves the current user's identity authentication for NameAuthenticationMvpView. Both
 * requests use GenApp.sUid and share one handling: a 200 reply goes to the view, any other code
 * shows its message as a toast, and transport errors go to HttpErrorHelper.ofMsg.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.NameAuthenticationMvpView
import javax.inject.Inject

class NameAuthenticationPresenter @Inject constructor(var api: HttpApi) : BasePresenter<NameAuthenticationMvpView>() {

    fun getusersAuth(){
        api.getusersAuth(GenApp.sUid)
            .runOnMainThread()
            .subscribeX({
                // The message must be non-null here, because !! throws otherwise.
                if (it.code == 200) {
                    mvpView?.getusersAuthSuccess(it)
                } else
                    ToastUtil.showShort(it.message!!)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * Sends every field as given with the user id first, in the parameter order of
     * HttpApi.saveAuth; nothing is validated here.
     */
    fun saveAuth(name:String ,type:Int ,idCardNum:String ,idCardType:String ,startTime:Long ,endTime:Long ,
                 gender:Int ,country:String ,profession:String ,address:String ,phone:String){

        api.saveAuth(GenApp.sUid, name, type, idCardNum, idCardType, startTime, endTime, gender, country, profession, address, phone)
            .runOnMainThread()
            .subscribeX({
                if (it.code == 200) {
                    mvpView?.saveAuth(it)
                } else
                    ToastUtil.showShort(it.message!!)
            }, {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
