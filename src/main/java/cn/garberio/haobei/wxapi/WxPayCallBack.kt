package cn.garberio.haobei.wxapi

/**
 * WeChat pay result, posted on GenApp.bus: type is WeChat's error code (0 = paid), desc says why
 * it was not.
 */
data class WxPayCallBack(val type: Int, val desc: String)
