/*
 * Result envelope whose payload is a yes/no answer; each field, including that answer, may be
 * null.
 */
package cn.garberio.haobei.pojo

data class CheckCityVo(
    val code: Int? = null,
    val data: Boolean? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null,
)
