/*
 * genCode takes a PostVo; @Throws exposes the ZXing WriterException to Java callers and
 * implementers.
 */
package cn.garberio.haobei.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.haobei.pojo.PostVo
import com.google.zxing.WriterException

interface MyPaymentMvpView:MvpView {
    @Throws(WriterException::class)
    fun genCode(it: PostVo)

}
