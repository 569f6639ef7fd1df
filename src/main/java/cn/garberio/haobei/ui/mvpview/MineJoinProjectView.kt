/*
 * One callback; its UserCollection payload matches MineActivitiesView's getPrjJoinSuccess.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserCollection

interface MineJoinProjectView:MvpView {
    fun getPrjJoinSuccess(it: UserCollection)
}
