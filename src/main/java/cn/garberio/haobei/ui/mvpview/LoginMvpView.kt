/*
 * Two callbacks: loginSuccess takes a UserProfile, not UserProfileVo, and smsSuccess takes SmsVo.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.SmsVo
import cn.garberio.haobei.pojo.UserProfile

interface LoginMvpView:MvpView {

    fun loginSuccess(it:UserProfile)

    fun smsSuccess(it:SmsVo)
}
