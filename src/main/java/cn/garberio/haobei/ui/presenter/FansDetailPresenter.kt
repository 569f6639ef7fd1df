/*
 * Fetches one page of fans for FansDetailMvpView and reports the load through onPageSuccess or
 * onDataError.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.FansListVo
import cn.garberio.haobei.ui.mvpview.FansDetailMvpView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class FansDetailPresenter @Inject constructor(var api: HttpApi) : BasePresenter<FansDetailMvpView>() {

    fun getFansList(page: Int) {
        // Zero-based pages of 20: page 1 is offset 20, limit 20. No code is checked, so every
        // reply reaches getFansList after onPageSuccess.
        api.getFansList(userId = GenApp.SUid, offset = page * 20, limit = 20)
                .runOnMainThread()
                .subscribeX(Consumer<FansListVo> { vo ->
                    mvpView?.onPageSuccess()
                    mvpView?.getFansList(vo)
                }, Consumer<Throwable> {
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }
}
