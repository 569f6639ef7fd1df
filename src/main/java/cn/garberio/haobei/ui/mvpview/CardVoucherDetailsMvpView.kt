/*
 * One callback that delivers a single UserBenefitItem to the implementer.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserBenefitItem

interface CardVoucherDetailsMvpView:MvpView {
    fun initInfoDetails(it: UserBenefitItem)
}
