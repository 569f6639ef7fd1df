/*
 * Groups a code, a success flag and three strings, all nullable.
 */
package cn.garberio.haobei.pojo

data class PostVo (

    val code: Int? = null,
    val success: Boolean? = null,
    val data: String? = null,
    val message: String? = null,
    val errorResult:String? = null
)
