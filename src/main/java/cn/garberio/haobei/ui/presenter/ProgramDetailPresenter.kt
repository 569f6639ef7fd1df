/*
 * Loads one help entry by id for the program detail view. The view's page state is set from the
 * outcome: success for any response, error for a failed request.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.HelpFeedbackByIdVo
import cn.garberio.haobei.ui.mvpview.ProgramDetailMvpView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class ProgramDetailPresenter @Inject constructor(val api: HttpApi) : BasePresenter<ProgramDetailMvpView>() {

    /**
     * 获取 详情
     *  @param id 详情id
     *
     */
    fun getHelpById(id: Int) {

        subscribeX(api.getHelpById(id).runOnMainThread(),
                Consumer<HelpFeedbackByIdVo> {
                    // onPageSuccess fires for every response, even a non-200 one. For example, a
                    // code of 500 leaves the page in its success state without getHelpByIdSuccess
                    // being called.
                    mvpView?.onPageSuccess()
                    if (it.code == 200) {
                        mvpView?.getHelpByIdSuccess(it)
                    }
                },
                Consumer<Throwable> {
                    // The view is told about the error before the throwable is passed to
                    // HttpErrorHelper.
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })

    }
}
