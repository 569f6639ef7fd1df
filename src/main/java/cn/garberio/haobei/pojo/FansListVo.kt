/*
 * Response envelope whose data holds a list of FansListData entries.
 */
package cn.garberio.haobei.pojo

data class FansListVo(
    val code: Int? = null,
    val data: List<FansListData>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
