/*
 * Three callbacks taking UserAuthVo, PostVo, and a URL with Int status, the last matching
 * AddBankCardMvpView's onUploadImgSucceed.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo
import cn.garberio.haobei.pojo.UserAuthVo

interface CertificationMvpView:MvpView {
    fun getusersAuthSuccess(it: UserAuthVo)

    fun usersAuthSuccess(it: PostVo)

    fun onUploadImgSucceed(url: String,status: Int)
}
