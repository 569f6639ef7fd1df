/*
 * One profile callback, with the same signature as getUserProfileSuccess in ChangeBindMvpView and
 * DistributionMvpView.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserProfileVo

interface MineMvpView : MvpView {
    /**
     * 个人信息
     */
    fun getUserProfileSuccess(it: UserProfileVo)
}
