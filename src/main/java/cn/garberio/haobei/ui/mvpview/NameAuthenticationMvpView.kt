/*
 * Extends MvpView with two callbacks: one receives a PostVo after an authentication save, the
 * other a UserAuthVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.UserAuthVo

/**
Title:NameAuthenticationMvpView
 */
interface NameAuthenticationMvpView : MvpView {

    fun saveAuth(it: PostVo)
    fun getusersAuthSuccess(it: UserAuthVo)
}
