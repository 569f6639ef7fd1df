/*
 * Five callbacks; three carry a response object, while follow and cancel take no arguments and
 * carry no data.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.AuthenticationInfoVo
import cn.garberio.haobei.pojo.BusinessInfoVo
import cn.garberio.haobei.pojo.SponsorProjectVo

interface InitiatorMvpView :MvpView{
    fun getSponsorProject(it: SponsorProjectVo)
    fun getAuthenticationInfo(it: AuthenticationInfoVo)
    fun businessInfo(it: BusinessInfoVo)
    fun follow()
    fun cancel()
}
