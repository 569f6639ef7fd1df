/*
 * Loads help content for a type and display option. A 200 result goes to HelpFeedbackMvpView
 * between onPost and onPostEnd.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.HelpFeedbackMvpView
import javax.inject.Inject

class HelpFeedbakPresenter @Inject
constructor(val api : HttpApi) : BasePresenter<HelpFeedbackMvpView>() {
    fun getHelp(type: Int ,showTyoe: Int){
        mvpView?.onPost()
        subscribeX(
                api.getHelp(type,showTyoe).runOnMainThread(),
                {
                    if (it.code == 200) {
                        mvpView?.getHelpSuccess(it)
                    }
                    // Ends the loading state for any reply. On a non-200 code the view gets no
                    // content.
                    mvpView?.onPostEnd()
                },{
                    // The failure branch also ends the loading state before passing the error to
                    // HttpErrorHelper.
                    mvpView?.onPostEnd()
                    HttpErrorHelper.ofMsg(it)
                }
        )
    }
}
