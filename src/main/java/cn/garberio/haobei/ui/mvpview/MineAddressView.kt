/*
 * Two callbacks: the address data as UserAddressVo, and deletion success without data.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.UserAddressVo

interface MineAddressView: MvpView {

    fun getUsersAddressSuccess(it: UserAddressVo)

    fun deleteAddressSuccess()
}
