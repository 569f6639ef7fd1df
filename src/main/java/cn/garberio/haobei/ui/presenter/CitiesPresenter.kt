/*
 * Loads two independent city lists, the open cities and the hot cities. Each result goes straight
 * to the view without a response-code check, and failures go to HttpErrorHelper.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.CitiesMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class CitiesPresenter @Inject
/**
 * api is a var, unlike the val in some other presenters, so it can be reassigned after injection.
 */
constructor(var api: HttpApi) : BasePresenter<CitiesMvpView>() {

    fun cityOpen() {
        subscribeX(api.cityOpen().runOnMainThread(), Consumer { vo ->
            mvpView?.cityOpen(vo)
        }, Consumer { e ->
            HttpErrorHelper.ofMsg(e)
        })
    }

    fun hotCity() {
        subscribeX(api.hotCity().runOnMainThread(), Consumer { vo ->
            mvpView?.hotCity(vo)
        }, Consumer { e ->
            HttpErrorHelper.ofMsg(e)
        })
    }
}
