/*
 * Binds ModifyPayPassMvpView to an injected HttpApi, kept as a public property; it declares no
 * methods of its own.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ModifyPayPassMvpView
import javax.inject.Inject

class ModifyPayPassPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ModifyPayPassMvpView>() {
}
