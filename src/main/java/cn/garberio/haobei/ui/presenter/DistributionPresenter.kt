/*
 * Drives DistributionMvpView with three separate requests keyed by GenApp.SUid: the profile, the
 * wallet and a paged bank card list. The profile and wallet calls wrap their request in onPost and
 * onPostEnd, while the bank card call reports through onPageSuccess and onDataError.
 */
package cn.garberio.haobei.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.net.HttpErrorHelper
import cn.garberio.haobei.model.api.HttpApi
import cn.garberio.haobei.pojo.BankCardVo
import cn.garberio.haobei.pojo.UserProfileVo
import cn.garberio.haobei.pojo.UserWallet
import cn.garberio.haobei.ui.mvpview.DistributionMvpView

import io.reactivex.functions.Consumer

import javax.inject.Inject

class DistributionPresenter @Inject constructor(var api: HttpApi) : BasePresenter<DistributionMvpView>() {

    fun getUserProfile() {
        // onPost is matched by an onPostEnd on both the success and the error path, so the pair
        // must stay balanced if either branch changes.
        mvpView?.onPost()
        api.getUserProfile(id = GenApp.SUid).runOnMainThread().subscribeX(Consumer<UserProfileVo> { vo ->
            mvpView?.getUserProfileSuccess(vo)
            mvpView?.onPostEnd()
        }, Consumer<Throwable> {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getUserWallet() {
        mvpView?.onPost()
        api.getUserWallet(id = GenApp.SUid).runOnMainThread().subscribeX(Consumer<UserWallet> { wallet ->
            when (wallet.code) {
                // Only a 200 code passes the wallet on; any other code just ends the post state.
                200 -> mvpView?.getUserWalletSuccess(wallet)
            }
            mvpView?.onPostEnd()
        }, Consumer<Throwable> {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        })
    }

    fun getBankCard(page: Int) {
        // Same paging as elsewhere: page 2 asks for offset 40, limit 20. The reply goes to the
        // view without a code check.
        api.getBankList(
                userId = GenApp.SUid,
                offset = page * 20,
                limit = 20)
                .runOnMainThread()
                .subscribeX(Consumer<BankCardVo> { vo ->
                    mvpView?.onPageSuccess()
                    mvpView?.getBankCardList(vo)
                }, Consumer<Throwable> {
                    mvpView?.onDataError()
                    HttpErrorHelper.ofMsg(it)
                })
    }

}
