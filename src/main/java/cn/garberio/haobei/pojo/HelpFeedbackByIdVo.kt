/*
 * Wraps a response whose data holds one HelpFeedbackItem and whose errorResult is a String.
 */
package cn.garberio.haobei.pojo

data class HelpFeedbackByIdVo(
    val code: Int? = null,
    val success: Boolean? = null,
    val data: HelpFeedbackItem? = null,
    val message: String? = null,
    val errorResult: String? = null
)
