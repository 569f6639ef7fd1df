/*
 * Two callbacks, one taking banner popup data and one taking version data.
 */
package cn.garberio.haobei.ui.mvpview

import android.content.pm.PackageManager
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.BannerPopupVo
import cn.garberio.haobei.pojo.VersionVo

interface MainMvpView : MvpView{

    fun getBannerPopupListSuccess(it: BannerPopupVo)

    @Throws(PackageManager.NameNotFoundException::class)
    fun initVersion(it: VersionVo)
}
