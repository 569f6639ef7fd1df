/*
 * Holds the WeChat payment parameters that WxPayUtil copies into a PayReq; Moshi maps each JSON
 * key by its @Json name, and absent keys leave the nullable fields null.
 */
package cn.garberio.haobei.wxapi

import com.squareup.moshi.Json

data class WxPayVo(
    /** 时间戳 */
    @Json(name = "timeStamp")
    val timeStamp: String? = null,
    @Json(name = "package")
    val `package`: String? = null,
    @Json(name = "appId")
    val appId: String? = null,
    /** 签名 */
    @Json(name = "sign")
    val sign: String? = null,
    @Json(name = "prepayId")
    val prepayId: String? = null,
    @Json(name = "partnerId")
    val partnerId: String? = null,
    /** 随机字符串 */
    @Json(name = "nonceStr")
    val nonceStr: String? = null
)
