/*
 * One callback taking UserBenefit, unlike MineCardBagMvpView's map of items.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserBenefit

interface MineVoucherFragmentView:MvpView {
    fun getUserBenefitReturnSuccess(it: UserBenefit)
}
