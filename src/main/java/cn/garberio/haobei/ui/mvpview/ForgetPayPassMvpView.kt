/*
 * Three callbacks: a PostVo from validateCode, an SmsVo and a UserProfileVo; the last two match
 * ChangeBindMvpView's signatures.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.SmsVo
import cn.garberio.haobei.pojo.UserProfileVo

interface ForgetPayPassMvpView:MvpView {
    fun validateCode(it: PostVo)

    fun smsSuccess(it: SmsVo)

    fun getUserProfileSuccess(it: UserProfileVo)

}
