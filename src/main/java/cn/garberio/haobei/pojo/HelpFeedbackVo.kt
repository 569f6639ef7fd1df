/*
 * Wraps a list of HelpFeedbackItem with status fields; each defaults to null.
 */
package cn.garberio.haobei.pojo

data class HelpFeedbackVo(
    val code: Int?=null,
    val success: Boolean?=null,
    val data: List<HelpFeedbackItem>?=null,
    val message: String?=null,
    val errorResult: String?=null
)
