/*
 * Holds one help or feedback entry; every field is nullable with no default.
 */
package cn.garberio.haobei.pojo

data class HelpFeedbackItem(
    val content: String?,
    val created: Long?,
    val deleted: Int?,
    val id: Int?,
    val showType: Int?,
    val title: String?,
    val type: Int?,
    val updated: Long?
)
