/*
 * Receives WeChat's payment reply: onCreate, or onNewIntent when the activity is already open,
 * hands the intent to the IWXAPI, whose onResp turns a pay response into a WxPayCallBack posted on
 * GenApp.bus.
 */
package cn.garberio.haobei.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.garberio.appcore.core.GenApp
import cn.garberio.haobei.core.Constant

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat returns here after a payment; the result goes out as a WxPayCallBack and the screen
 * closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, Constant.PAY_WECHAT_ID)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the current intent so later getIntent calls see this reply.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // WeChat's own errStr wins; if it is null the text follows the code, e.g.
            // ERR_USER_CANCEL with no errStr gives 支付已取消.
            val desc = resp.errStr ?: when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "支付已取消"
                else -> "支付失败"
            }
            GenApp.bus.post(WxPayCallBack(resp.errCode, desc))
        }
        // Responses of any other type are dropped, but the screen closes either way.
        finish()
    }
}
