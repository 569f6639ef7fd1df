/*
 * Backs the withdrawal form by loading the wallet, loading a page of bank cards and sending a
 * withdrawal request for a bank id and amount. Each call is keyed by GenApp.sUid and answered
 * through WithdrawDepositInfoMvpView.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.ui.mvpview.WithdrawDepositInfoMvpView
import io.reactivex.functions.Consumer
import javax.inject.Inject

class WithdrawDepositInfoPresenter @Inject constructor(var api: HttpApi) : BasePresenter<WithdrawDepositInfoMvpView>() {
    fun getWithdrawDeposit(bankId: Int, money: Double) {
        // Unlike getUserWallet, this call has no onPost bracket and forwards the response without
        // checking its code.
        subscribeX(api.getWithdrawDeposit(GenApp.sUid, bankId, money).runOnMainThread(), Consumer {
            mvpView?.getWithdrawDeposit(it)
        }, Consumer {
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getUserWallet() {
        mvpView?.onPost()
        subscribeX(api.getUserWallet(GenApp.sUid).runOnMainThread(), Consumer {
            when (it.code) {
                // Any code other than 200 is dropped silently, so only onPostEnd reaches the view.
                200 -> mvpView?.getUserWalletSuccess(it)
            }
            mvpView?.onPostEnd()
        }, Consumer {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getBankCard(page: Int) {
        // The offset is page times 20. Page 0 starts at offset 0 and page 2 at offset 40, each
        // with a limit of 20.
        subscribeX(api.getBankList(GenApp.sUid, page * 20, 20).runOnMainThread(), Consumer {
            mvpView?.onPageSuccess()
            mvpView?.getBankCardList(it)
        }, Consumer {
            mvpView?.onDataError()
            HttpErrorHelper.ofMsg(it)
        })
    }
}
