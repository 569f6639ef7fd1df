/*
 * Holds an injected HttpApi for a MessageMvpView and defines no requests of its own.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.MessageMvpView
import javax.inject.Inject

class MessagePresenter @Inject constructor(
    var api: HttpApi
) : BasePresenter<MessageMvpView>()
