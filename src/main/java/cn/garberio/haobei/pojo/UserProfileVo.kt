/*
 * Wraps a UserProfile with a numeric code, success flag and message.
 */
package cn.garberio.haobei.pojo

data class UserProfileVo(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val data: UserProfile? = null
)
