/*
 * Groups title, content and url strings; each defaults to null.
 */
package cn.garberio.haobei.pojo

data class GetPushBody(
    val content: String? = null,
    val title: String? = null,
    val url: String? = null
)
