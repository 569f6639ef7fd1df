/*
 * Result envelope whose payload is plain text; all four fields default to null.
 */
package cn.garberio.haobei.pojo

data class CancelVo(
    val code: Int? = null,
    val success: Boolean? = null,
    val data: String? = null,
    val message: String? = null,
)
