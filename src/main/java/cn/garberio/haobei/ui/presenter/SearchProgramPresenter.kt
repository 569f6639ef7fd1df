/*
 * Presenter for SearchProgramMvpView that holds an injected HttpApi and declares no methods, so
 * its behaviour comes entirely from BasePresenter.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.SearchProgramMvpView

import javax.inject.Inject

class SearchProgramPresenter @Inject constructor(val api: HttpApi) : BasePresenter<SearchProgramMvpView>(){

}
