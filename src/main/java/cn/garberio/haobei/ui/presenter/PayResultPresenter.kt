/*
 * Presenter for the pay result view; it keeps the injected HttpApi but makes no requests.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.PayResultMvpView

import javax.inject.Inject

class PayResultPresenter @Inject constructor(var api:HttpApi) : BasePresenter<PayResultMvpView>() {
}
