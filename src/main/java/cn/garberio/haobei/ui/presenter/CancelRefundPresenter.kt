/*
 * Binds an injected HttpApi to the cancel refund view and declares no methods of its own.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.CancelRefundMvpView
import javax.inject.Inject

class CancelRefundPresenter  @Inject  constructor(var api:HttpApi) : BasePresenter<CancelRefundMvpView>(){

}
