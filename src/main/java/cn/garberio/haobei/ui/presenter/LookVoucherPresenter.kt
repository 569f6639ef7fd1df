/*
 * Holds an injected HttpApi for a LookVoucherMvpView but adds no requests of its own.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.LookVoucherMvpView
import javax.inject.Inject

class LookVoucherPresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<LookVoucherMvpView>()
