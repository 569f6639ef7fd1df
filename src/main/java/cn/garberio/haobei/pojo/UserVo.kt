/*
 * Holds user profile and account fields; every field is nullable and defaults to null.
 */
package cn.garberio.haobei.pojo

/**
 * userKey, name, edu and job are typed Any?, so callers must check their runtime type.
 */
data class UserVo (
    val id : Int? = null,
    val userKey : Any? = null,
    val nickname: String? = null,
    val name: Any? = null,
    val edu : Any? = null,
    val role: Int? = null,
    val city: String? = null,
    val avatar: String? = null,
    val agree : Int? = null,
    val type : Int? = null,
    val token: String? = null,
    val province: String? = null,
    val phone: String? = null,
    val isBan: Int? = null,
    val job: Any? = null
)
