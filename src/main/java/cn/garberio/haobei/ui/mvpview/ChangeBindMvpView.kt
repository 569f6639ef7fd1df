/*
 * Three callbacks, each taking one response object; smsSuccess and getUserProfileSuccess match
 * ForgetPayPassMvpView's signatures.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.SmsVo
import cn.garberio.haobei.pojo.UserProfileVo

interface ChangeBindMvpView : MvpView {
    fun changePhoneSuccess(it: PostVo)

    fun smsSuccess(it: SmsVo)

    fun getUserProfileSuccess(it: UserProfileVo)
}
