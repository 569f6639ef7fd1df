/*
 * One callback taking UserWallet, the type DistributionMvpView's wallet callback also uses.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserWallet

interface MineWalletMvpView:MvpView {
    fun getUserWalletSuccess(it: UserWallet)
}
