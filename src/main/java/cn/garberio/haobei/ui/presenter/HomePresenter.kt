/*
 * Fetches the project type list and gives it to HomeMvpView. A code 200 response sends its data,
 * or an empty list when data is null, to getTypeList. Every successful response then calls
 * onPageSuccess, and a failure goes to HttpErrorHelper and onDataError("").
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.ResultDataTypeVo
import cn.garberio.haobei.ui.mvpview.HomeMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class HomePresenter @Inject constructor(var api: HttpApi) : BasePresenter<HomeMvpView>(){

    fun getPrjType(){
        subscribeX(runOnMainThread(api.getPrjType()),
                Consumer<ResultDataTypeVo> {
                    if (it.code == 200 ){ mvpView?.getTypeList(it.data?: ArrayList()) }
                    mvpView?.onPageSuccess()
                },
                Consumer {
                    HttpErrorHelper.ofMsg(it)
                    mvpView?.onDataError("")
                })
    }
}
