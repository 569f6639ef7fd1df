/*
 * Declares a presenter for IsSettingPayPassMvpView with an injected HttpApi and no methods.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.IsSettingPayPassMvpView
import javax.inject.Inject

class IsSettingPayPassPresenter @Inject constructor(var api: HttpApi) : BasePresenter<IsSettingPayPassMvpView>(){



}
