/*
 * Same getPrjJoinSuccess signature as MineJoinProjectView, taking a UserCollection.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserCollection

interface MineActivitiesView:MvpView {
    fun getPrjJoinSuccess(it: UserCollection)
}
