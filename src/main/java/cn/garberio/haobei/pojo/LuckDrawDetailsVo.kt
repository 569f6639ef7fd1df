/*
 * Wraps a single LuckDrawVo in a response envelope; every field defaults to null.
 */
package cn.garberio.haobei.pojo

data class LuckDrawDetailsVo(
    val code: Int? = null,
    val data: LuckDrawVo? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
