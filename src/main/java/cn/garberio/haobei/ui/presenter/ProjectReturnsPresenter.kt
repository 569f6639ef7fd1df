/*
 * Loads the details of one return by id and hands them to ProjectReturnsMvpView, reporting either
 * page success or a data error.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ProjectReturnsMvpView
import javax.inject.Inject

class ProjectReturnsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ProjectReturnsMvpView>() {
    fun getBenefit(id: Int) {
        var token= GenApp.sUid

        api.getBenefit(id,token).runOnMainThread()
                .subscribeX({
//                    当有数据时的回调

                    if (it.code==200) {
                        // A 200 reply must carry data, because the !! throws when it is null.
                        // onPageSuccess below runs for every reply code, even when initDetails was
                        // skipped.
                        val data = it.data!!
                        mvpView?.initDetails(data)
                    }
                        mvpView?.onPageSuccess()

                },{
//                    当发生错误时的回调
                        mvpView?.onDataError("")

                    HttpErrorHelper.ofMsg(it)
                })

    }

}
