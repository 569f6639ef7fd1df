/*
 * Wraps a nullable list of SearchContentItem with code, success flag, message and error text, all
 * defaulting to null.
 */
package cn.garberio.haobei.pojo

data class SearchContentVo(
        val code: Int? = null,
        val success: Boolean? = null,
        val data: List<SearchContentItem>? = null,
        val message: String? = null,
        val errorResult: String? = null
)
