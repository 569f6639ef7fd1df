/*
 * Version record holding a numeric build, a version string, url, content, force and type flags as
 * Int, and created, updated and deleted as Long; all fields default to null.
 */
package cn.garberio.haobei.pojo

data class VersionVo(
    val build: Int? = null,
    val content: String? = null,
    val created: Long? = null,
    val deleted: Long? = null,
    val force: Int? = null,
    val id: Int? = null,
    val type: Int? = null,
    val updated: Long? = null,
    val url: String? = null,
    val version: String? = null
)
