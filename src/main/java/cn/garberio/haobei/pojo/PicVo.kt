/*
 * Wraps an optional list of PicData entries, null when not supplied.
 */
package cn.garberio.haobei.pojo

data class PicVo(
    val data: List<PicData>? = null
)
