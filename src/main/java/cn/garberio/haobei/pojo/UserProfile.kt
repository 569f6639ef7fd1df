/*
 * Holds a user's profile as nullable fields with null defaults; UserProfileVo carries it in its
 * data field.
 */
package cn.garberio.haobei.pojo

/**
 * Only edu, wxcode, job, industry, gender, province and hasPayPassword are var and can change in
 * place; the other fields need copy().
 */
data class UserProfile(
    val id: Int? = null,
    val userKey: String? = null,
    val nickname: String? = null,
    var edu: String? = null,
    var wxcode: String? = null,
    val phone: String? = null,
    val avatar: String? = null,
    var job: String? = null,
    var industry: String? = null,
    var gender: Int? = null,
    val code: String? = null,
    val role: Int? = null,
    val type: Int? = null,
    val created: Long? = null,
    val updated: Long? = null,
    val deleted: Long? = null,
    val isBan: Int? = null,
    val token: String? = null,
    var province: String? = null,
    var hasPayPassword: Int? = null,
    val city: String? = null,
    val area: String? = null,
    val birthday: Long? = null
)
