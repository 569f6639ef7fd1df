/*
 * Loads a banner project list from HttpApi, filtered by whichever of the four optional arguments
 * are given; each defaults to null. A code-200 reply is passed to initBannerPrjListV2. Errors go
 * to HttpErrorHelper, and the view then gets onDataError with an empty message.
 */
package cn.garberio.haobei.ui.presenter

import android.util.Log
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.ResultDataPrjVoV2
import cn.garberio.haobei.ui.mvpview.BannerListMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class BannerListPresenter
@Inject constructor(var api:HttpApi) : BasePresenter<BannerListMvpView>() {

    fun getBannerPrjListV2(
        type: Int? = null ,
        targetType: Int? = null ,
        typeKid: Int? = null ,
        cityCn: String? = null
    ) {
        api.getBannerPrjListV2(type , targetType , typeKid , cityCn)
            .runOnMainThread()
            .subscribeX(Consumer<ResultDataPrjVoV2> {
                if (it.code == 200) {
                    mvpView?.initBannerPrjListV2(it)
                    Log.d("111111111","成功")
                }
                // This runs after every reply, whatever its code, so a non-200 reply still ends as
                // a page success, only without initBannerPrjListV2.
                mvpView?.onPageSuccess()
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
                mvpView?.onDataError("")
                Log.d("111111111","失败")
            })
    }
}
