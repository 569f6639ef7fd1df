/*
 * Wraps one AuthenticationInfoData in data, alongside code, success, message and errorResult.
 */
package cn.garberio.haobei.pojo

/**
 * errorResult is Any?, so its shape is not fixed.
 */
data class AuthenticationInfoVo(
    val code: Int? = null,
    val data: AuthenticationInfoData? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
