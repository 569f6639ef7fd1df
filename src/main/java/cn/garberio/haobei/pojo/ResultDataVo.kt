/*
 * Generic response wrapper where data and errorResult are typed Any and every field defaults to
 * null.
 */
package cn.garberio.haobei.pojo

data class ResultDataVo(
        val code: Int? = null,
        val data: Any? = null,
        val errorResult: Any? = null,
        val success: Boolean? = null,
        val message: String? = null
)
