/*
 * Holds a user's identity card details, contact fields and Long timestamps, with every field
 * allowed to be null.
 */
package cn.garberio.haobei.pojo

/**
 * No field has a default, so callers must pass each value, even if null.
 */
data class UserAuthData(
    val createBy: String?,
    val created: Long?,
    val deleted: Int?,
    val id: Int?,
    val gender: Int?,
    val idCardNum: String?,
    val address: String?,
    val profession: String?,
    val idCardPicBack: String?,
    val idCardPicFront: String?,
    val name: String?,
    val phone: String?,
    val startTime: Long?,
    val endTime: Long?,
    val status: Int?,
    val updated: Long?,
    val userId: Int?
)
