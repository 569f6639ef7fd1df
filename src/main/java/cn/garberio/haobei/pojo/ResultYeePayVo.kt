/*
 * Result holder like the string-error one, except errorResult accepts any type; every field
 * defaults to null.
 */
package cn.garberio.haobei.pojo

data class ResultYeePayVo(
        val code: Int? = null,
        val data: String? = null,
        val errorResult: Any? = null,
        val success: Boolean? = null,
        val message: String? = null
)
