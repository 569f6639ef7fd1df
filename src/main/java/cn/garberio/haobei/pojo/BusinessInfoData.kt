/*
 * Holds one profile record as read-only values, each nullable with a null default, so an instance
 * can be built with any subset of its fields set.
 */
package cn.garberio.haobei.pojo

/**
 * Fields typed Any have no fixed type, so callers must check their runtime type before use.
 * Generated equality, hashCode and copy cover every property.
 */
data class BusinessInfoData(
    val firebasecode: String? = null,
    val birthday: Any? = null,
    val code: String? = null,
    val role: Int? = null,
    val gender: Int? = null,
    val city: Any? = null,
    val countrycode: String? = null,
    val industry: Any? = null,
    val type: Int? = null,
    val wxcode: Any? = null,
    val province: Any? = null,
    val nickname: String? = null,
    val id: Int? = null,
    val introduction: String? = null,
    val area: Any? = null,
    val followStatus: Int? = null,
    val created: Long? = null,
    val avatar: String? = null,
    val userKey: Any? = null,
    val token: Any? = null,
    val qualification: String? = null,
    val deleted: Int? = null,
    val phone: String? = null,
    val edu: Any? = null,
    val name: Any? = null,
    val isBan: Int? = null,
    val followNum: Int? = null,
    val job: Any? = null,
    val updated: Long? = null
)
