/*
 * Wraps an optional list of videoData items, null when not supplied.
 */
package cn.garberio.haobei.pojo

data class PicBean(
    val data: List<videoData>? = null
)
