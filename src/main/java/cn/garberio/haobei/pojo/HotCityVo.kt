/*
 * Wraps a list of HotCityBean with status fields; errorResult is untyped.
 */
package cn.garberio.haobei.pojo

data class HotCityVo(
    val code: Int? = null,
    val data: List<HotCityBean>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
