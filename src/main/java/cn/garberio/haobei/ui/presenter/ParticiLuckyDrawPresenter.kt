/*
 * Binds ParticiLuckyDrawMvpView; api is a plain constructor parameter, not a property, so nothing
 * here keeps it.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ParticiLuckyDrawMvpView
import javax.inject.Inject

class ParticiLuckyDrawPresenter @Inject constructor(api: HttpApi) : BasePresenter<ParticiLuckyDrawMvpView>() {
}
