/*
 * Holds sixteen fields, each nullable with a null default, so any subset may be supplied.
 */
package cn.garberio.haobei.pojo

/**
 * created and updated are Long while the other numeric fields are Int, and createBy is Any? with
 * no fixed type.
 */
data class AuthenticationInfoData(
    val idCardPicFront: String? = null,
    val gender: Int? = null,
    val created: Long? = null,
    val type: Int? = null,
    val userName: String? = null,
    val userId: Int? = null,
    val upNum: Int? = null,
    val createBy: Any? = null,
    val deleted: Int? = null,
    val idCardPicBack: String? = null,
    val userAvatar: String? = null,
    val name: String? = null,
    val idCardNum: String? = null,
    val id: Int? = null,
    val updated: Long? = null,
    val status: Int? = null
)
