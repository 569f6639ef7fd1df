/*
 * Binds a MineCreditCardView to the injected HttpApi but defines no requests of its own.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MineCreditCardView
import javax.inject.Inject

class MineCreditCardPresenter @Inject constructor(var api: HttpApi) : BasePresenter<MineCreditCardView>() {
}
