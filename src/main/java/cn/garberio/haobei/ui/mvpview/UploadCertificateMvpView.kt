/*
 * Extends MvpView with three callbacks: order details, an upload result as a HaoBeiPayVo, and an
 * uploaded image URL.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.HaoBeiPayVo
import cn.garberio.haobei.pojo.OrderDetailsVo

/**
Title:UploadCertificateMvpView
 */
interface UploadCertificateMvpView : MvpView {

    fun orderDetail(it:OrderDetailsVo)
    fun upImg(it:HaoBeiPayVo)
    fun onUploadImgSucceed(url: String)
}
