/*
 * Injectable presenter for EvaluateMvpView; its HttpApi argument is not stored, and it issues no
 * requests.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.EvaluateMvpView

import javax.inject.Inject

class EvaluatePresenter @Inject constructor(api: HttpApi):BasePresenter<EvaluateMvpView>() {
}
