/*
 * Requests version information from HttpApi and passes the returned VersionVo to the attached
 * view's initVersion. Errors go only to HttpErrorHelper.ofMsg, so the view gets no error callback.
 * If no view is attached, the result is dropped.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.VersionVo
import cn.garberio.haobei.ui.mvpview.AboutUsMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AboutUsPresenter @Inject constructor(var api:HttpApi) : BasePresenter<AboutUsMvpView>() {

    fun version(){
        api.version()
            .runOnMainThread()
            .subscribeX(Consumer<VersionVo> {
                mvpView?.initVersion(it = it)
            }, Consumer {
                HttpErrorHelper.ofMsg(it!!)
            })
    }
}
