/*
 * Wraps a response envelope whose data field holds a WxPayVo, alongside msg and code strings.
 */
package cn.garberio.haobei.wxapi

import com.squareup.moshi.Json

data class WxPayVo2(
    @Json(name = "msg")
    val msg: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "data")
    val data: WxPayVo? = null
)
