/*
 * Wraps a response whose data field holds an optional list of HaobeiBannerData records.
 */
package cn.garberio.haobei.pojo

data class HaobeiBannerVo(
    val code: Int? = null,
    val data: List<HaobeiBannerData>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
