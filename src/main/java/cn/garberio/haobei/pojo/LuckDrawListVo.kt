/*
 * Uses the same null-defaulted response envelope, but data holds a list of LuckDrawVo.
 */
package cn.garberio.haobei.pojo

data class LuckDrawListVo( //发行前摇号的列表
    val code: Int? = null,
    val data: List<LuckDrawVo>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
