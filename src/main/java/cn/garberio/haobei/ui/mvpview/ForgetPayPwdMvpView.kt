/*
 * One callback whose PostVo carries the result of findPayPassword.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo

interface ForgetPayPwdMvpView:MvpView {
    fun findPayPassword(it:PostVo)

}
