/*
 * Groups a status code, success flag, message, error value and nullable sponsor project items.
 */
package cn.garberio.haobei.pojo

data class SponsorProjectVo(
    val code: Int? = null,
    val data: List<SponsorProjectDataItem?>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
