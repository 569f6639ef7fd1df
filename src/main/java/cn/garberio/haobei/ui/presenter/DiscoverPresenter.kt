/*
 * Holds an injected HttpApi for the Discover view but issues no requests of its own beyond what
 * BasePresenter provides.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.DiscoverMvpView
import javax.inject.Inject

class DiscoverPresenter @Inject
constructor(var api: HttpApi) : BasePresenter<DiscoverMvpView>()
