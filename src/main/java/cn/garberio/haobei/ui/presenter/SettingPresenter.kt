/*
 * Presenter for SettingMvpView that declares no methods; api is only a constructor parameter and
 * is not stored.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.SettingMvpView

import javax.inject.Inject

class SettingPresenter @Inject constructor( api: HttpApi) : BasePresenter<SettingMvpView>() {

}
