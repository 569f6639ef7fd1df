/*
 * Builds a WeChat Open SDK PayReq from the server's payment fields in WxPayVo and sends it through
 * the caller's IWXAPI, or shows a toast when WeChat is not installed.
 */
package cn.garberio.haobei.utils.pay

import android.util.Log
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.haobei.wxapi.WxPayVo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

object WxPayUtil {

    fun doWxPay(msgApi: IWXAPI, payInfo: WxPayVo) {
        if (msgApi.isWXAppInstalled) {
            val req = PayReq()
            req.appId     = "YOUR_WECHAT_APP_ID"
            req.partnerId = payInfo.partnerId
            req.prepayId  = payInfo.prepayId
            req.packageValue = payInfo.`package`
            req.nonceStr  = payInfo.nonceStr
            req.timeStamp = payInfo.timeStamp
            req.sign      = payInfo.sign
            Log.d("hoope", "WXmsg.startSend")
            msgApi.sendReq(req)
            // Logs after sendReq returns; its result is not checked, so this does not mean the
            // payment succeeded.
            Log.d("hoope", "WXmsg.CompleteSend")
        } else {
            ToastUtil.showShort("请先安装或升级微信客户端")
        }
    }
}
