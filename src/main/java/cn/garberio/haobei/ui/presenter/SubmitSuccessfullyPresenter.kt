/*
 * Binds SubmitSuccessfullyMvpView to BasePresenter; the injected HttpApi is a plain parameter, not
 * stored, and no methods are added.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.SubmitSuccessfullyMvpView
import javax.inject.Inject

class SubmitSuccessfullyPresenter @Inject constructor(api: HttpApi)
    : BasePresenter<SubmitSuccessfullyMvpView>() {
}
