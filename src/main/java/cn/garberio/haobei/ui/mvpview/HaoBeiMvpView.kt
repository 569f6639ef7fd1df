/*
 * Four callbacks, each taking one response object: banner, wallet total, wallet log and point log.
 * Wallet totals come as UserWalletVo, while the two logs use the separate types UserWalletLog and
 * UserPointLog.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.HaobeiBannerVo
import cn.garberio.haobei.pojo.UserPointLog
import cn.garberio.haobei.pojo.UserWalletLog
import cn.garberio.haobei.pojo.UserWalletVo

interface HaoBeiMvpView:MvpView {
    /**
     * Banner
     */
    fun haobeiBanner(it: HaobeiBannerVo)
    /**获取钱包总金额
     *
     * @param it UserWalletVo
     */
    fun getUserWalletSuccess(it: UserWalletVo)

    /**
     * 钱包明细
     */
    fun getUserWalletLogSuccess(it: UserWalletLog)

    /**
     * 好贝明细
     */
    fun getUserPointLogSuccess(it:UserPointLog)

}
