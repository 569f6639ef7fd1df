/*
 * Binds a MineDrawCodeMvpView to the injected HttpApi but defines no requests of its own.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineDrawCodeMvpView
import javax.inject.Inject

class MineDrawCodePresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineDrawCodeMvpView>() {
}
