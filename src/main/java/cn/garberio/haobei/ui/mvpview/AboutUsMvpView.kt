/*
 * One version callback; @Throws puts PackageManager.NameNotFoundException into its JVM signature
 * for Java code.
 */
package cn.garberio.haobei.ui.mvpview

import android.content.pm.PackageManager
import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.VersionVo

interface AboutUsMvpView : MvpView {
    @Throws(PackageManager.NameNotFoundException::class)
    fun initVersion(it: VersionVo)
}
