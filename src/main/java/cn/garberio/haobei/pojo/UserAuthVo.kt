/*
 * Wraps one UserAuthData with code, success and message fields, each defaulting to null.
 */
package cn.garberio.haobei.pojo

data class UserAuthVo(
    val code: Int? = null,
    val success: Boolean? = null,
    val data: UserAuthData? = null,
    val message: String? = null,
    val errorResult: String? = null
)
