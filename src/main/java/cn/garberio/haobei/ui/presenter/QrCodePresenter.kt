/*
 * Presenter for a QR code view that holds the injected HttpApi and adds no methods.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.QrCodeMvpView
import javax.inject.Inject

class QrCodePresenter @Inject constructor(var api: HttpApi) : BasePresenter<QrCodeMvpView>(){

}
