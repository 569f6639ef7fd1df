/*
 * Pairs a title with a url; both are nullable and default to null.
 */
package cn.garberio.haobei.pojo

data class VideoVo(
    val title: String? = null,
    val url: String? = null
)
