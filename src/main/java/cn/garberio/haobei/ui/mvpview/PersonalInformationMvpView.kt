/*
 * Extends MvpView with callbacks for profile data, authentication data, a logout result, a saved
 * profile and an uploaded image URL.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.UserAuthVo
import cn.garberio.haobei.pojo.UserProfileVo

/**
Title:PersonalInformationMvpView
 */
interface PersonalInformationMvpView : MvpView {

    fun getUserProfileSuccess(it: UserProfileVo)
    fun getusersAuthSuccess(it: UserAuthVo)
    fun logoutSuccess(it: PostVo)

    /**
     * The only callback here that takes no argument.
     */
    fun postUserProfileSuccess()
    fun onUploadImgSucceed(url: String)
}
