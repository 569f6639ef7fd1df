/*
 * Presenter for SetPayPassMvpView that holds an injected HttpApi and declares no methods, so its
 * behaviour comes entirely from BasePresenter.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.SetPayPassMvpView

import javax.inject.Inject

class SetPayPassPresenter @Inject constructor(var api : HttpApi) : BasePresenter<SetPayPassMvpView>(){

}
