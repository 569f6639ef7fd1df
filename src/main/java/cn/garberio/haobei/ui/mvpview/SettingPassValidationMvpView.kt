/*
 * Extends MvpView with four password callbacks, each receiving a PostVo: validate, change, find
 * the pay password, and first-time set.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo

/**
Title:SettingPassValidationMvpView
 */
interface SettingPassValidationMvpView : MvpView {

    fun validatePwd(it: PostVo)
    fun fixPwd(it: PostVo)
    fun findPayPassword(it: PostVo)
    fun firstSetPwd(it:PostVo)
}
