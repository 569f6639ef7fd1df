/*
 * Wraps one BusinessInfoData with a status code, success flag, message and error value.
 */
package cn.garberio.haobei.pojo

data class BusinessInfoVo(
    val code: Int? = null,
    val data: BusinessInfoData? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
