/*
 * Describes one entry of a list, with every field nullable and defaulting to null.
 */
package cn.garberio.haobei.pojo

data class FansListData(
    val distance: Int? = null,
    val phone: String? = null,
    val created: Long? = null,
    val ancestor: Int? = null,
    val nickname: String? = null,
    val id: Int? = null,
    val descendant: Int? = null,
    val avatar: String? = null
)
