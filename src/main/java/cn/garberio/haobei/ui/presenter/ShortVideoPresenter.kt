/*
 * Presenter for ShortVideoMvpView that holds an injected HttpApi and declares no methods, so its
 * behaviour comes entirely from BasePresenter.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.ShortVideoMvpView

import javax.inject.Inject

class ShortVideoPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<ShortVideoMvpView>() {


}
