/*
 * Response wrapper with a code, a success flag, a message and a single Data payload.
 */
package cn.garberio.haobei.pojo

data class OrderDetailsVo(
    val code: Int? = null,
    val data: Data? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
