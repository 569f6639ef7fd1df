/*
 * Loads the return list of one project for GenApp.sUid and passes it to ProjectReturnsListMvpView.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ProjectReturnsListMvpView
import javax.inject.Inject

class ProjectReturnsListPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ProjectReturnsListMvpView>(){
    fun getBenefitList(projectId: Int) {
       api.getBenefitList(projectId, GenApp.sUid).runOnMainThread().subscribeX({
            if (it.code==200) {
                // A 200 reply with null data shows an empty list; any other code shows nothing yet
                // still reaches onPageSuccess, so the page leaves its loading state either way.
                mvpView?.initList(it.data?:mutableListOf())
            }
           mvpView?.onPageSuccess()
        }, {
            //            当发生错误时的回调
            mvpView?.onDataError("")

            HttpErrorHelper.ofMsg(it)
        })
    }
}
