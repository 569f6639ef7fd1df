/*
 * Response envelope holding a list of point log entries with a code, success flag, message and an
 * untyped errorResult.
 */
package cn.garberio.haobei.pojo

data class UserPointLog(
    val code: Int? = null,
    val data: List<UserPointLogData>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
