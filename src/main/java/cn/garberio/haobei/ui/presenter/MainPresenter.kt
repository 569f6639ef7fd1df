/*
 * Fetches app version info and banner popups for MainMvpView. Each response goes to the view, and
 * each Throwable goes to HttpErrorHelper.ofMsg.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.BannerPopupVo
import cn.garberio.haobei.pojo.VersionVo
import cn.garberio.haobei.ui.mvpview.MainMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MainPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<MainMvpView>() {

    fun version() {
        // initVersion receives every response with no code check, whereas getBannerPopupList
        // forwards only code 200.
        api.version().runOnMainThread().subscribeX(Consumer<VersionVo> {
            mvpView?.initVersion(it)
        }, Consumer<Throwable>{
            // Neither request shows progress or page states, so failures are reported only through
            // HttpErrorHelper.
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getBannerPopupList() {
        api.getBannerPopupList().runOnMainThread().subscribeX(Consumer<BannerPopupVo> {
            if (it.code == 200) {
                mvpView?.getBannerPopupListSuccess(it)
            }
        }, Consumer<Throwable>{
            HttpErrorHelper.ofMsg(it)
        })
    }


}
