/*
 * Wraps one WithdrawDetailsData with code, success, message and errorResult, all nullable and
 * defaulting to null.
 */
package cn.garberio.haobei.pojo

data class WithdrawDetailsVo(
    val code: Int? = null,
    val data: WithdrawDetailsData? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
