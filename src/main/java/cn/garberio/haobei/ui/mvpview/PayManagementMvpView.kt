/*
 * Extends MvpView with two callbacks that deliver a user's profile (UserProfileVo) and
 * authentication data (UserAuthVo).
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserProfileVo

/**
Title:PayManagementMvpView
 */
interface PayManagementMvpView : MvpView {

    fun getUserProfileSuccess(it:UserProfileVo)
    fun getusersAuthSuccess(it:UserAuthVo)
}
