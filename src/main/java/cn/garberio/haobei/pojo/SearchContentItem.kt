/*
 * One search content record with ids, type, title, content, des and Long created, updated and
 * deleted values, every field nullable with a null default.
 */
package cn.garberio.haobei.pojo

data class SearchContentItem(
        val id: Int? = null,
        val userId: Int? = null,
        val type: Int? = null,
        val title: String? = null,
        val content: String? = null,
        val des: String? = null,
        val created: Long? = null,
        val updated: Long? = null,
        val deleted: Long? = null
)
