/*
 * Response wrapper holding a code, success flag, message, error and a BankCardData list.
 */
package cn.garberio.haobei.pojo

data class BankCardVo(
    val code: Int? = null,
    val data: List<BankCardData>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
