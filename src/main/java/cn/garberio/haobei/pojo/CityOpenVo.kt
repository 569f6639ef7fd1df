/*
 * Result envelope whose payload is a nullable list of strings; all fields default to null.
 */
package cn.garberio.haobei.pojo

data class CityOpenVo(
    val code: Int? = null,
    val data: List<String>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null,
)
