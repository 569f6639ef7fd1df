/*
 * Read-only result wrapping one optional OmiPayBean with a code, a flag and texts.
 */
package cn.garberio.haobei.pojo

data class ResultDataOmiPayVo (
    val code: Int = 0,
    val data: OmiPayBean? = null,
    val errorResult: String? = null,
    val isSuccess: Boolean = false,
    val message: String? = null
)
