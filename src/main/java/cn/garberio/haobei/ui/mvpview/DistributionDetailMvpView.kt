/*
 * One callback taking a UserWalletLog, the type HaoBeiMvpView uses for wallet details.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserWalletLog

interface DistributionDetailMvpView:MvpView {
    fun getWalletLogSuccess(it: UserWalletLog)
}
