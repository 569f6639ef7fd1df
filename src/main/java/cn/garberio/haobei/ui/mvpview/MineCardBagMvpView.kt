/*
 * One callback receiving UserBenefitItem lists grouped under String keys in a java.util.HashMap.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserBenefitItem
import java.util.HashMap

interface MineCardBagMvpView:MvpView {
    fun getUserBenefitReturnSuccess(it: HashMap<String, List<UserBenefitItem>>)

}
