/*
 * Read-only result with a code, a success flag, texts and an optional MessageVo list.
 */
package cn.garberio.haobei.pojo

data class ResultDataMessageListVo(
    val code: Int = 0,
    val data: List<MessageVo>? = null,
    val errorResult: String? = null,
    val isSuccess: Boolean = false,
    val message: String? = null
)
