/*
 * Pairs a single nullable String data value with code, success and message fields.
 */
package cn.garberio.haobei.pojo

data class YeepayStatusVo(
    val code: Int?=null,
    val `data`: String?=null,
    val errorResult: Any?=null,
    val success: Boolean?=null,
    val message: String?=null
)
