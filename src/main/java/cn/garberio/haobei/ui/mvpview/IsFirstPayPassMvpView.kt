/*
 * Declares only validateCode, with the signature ForgetPayPassMvpView also uses.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo

interface IsFirstPayPassMvpView:MvpView {
    fun validateCode(it: PostVo)
}
