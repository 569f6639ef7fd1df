/*
 * Two callbacks; collectSuccess takes no data, so it reports only that the call succeeded.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserCollection

interface MineCollectionView: MvpView {
    /**
     * 获取用户收藏
     */
    fun getUserCollectionSuccess(it: UserCollection)
    /**
     * 收藏类
     */
    fun collectSuccess()
}
