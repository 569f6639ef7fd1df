/*
 * Wraps a list of BannerPopupItem with response fields, each defaulting to null.
 */
package cn.garberio.haobei.pojo

data class BannerPopupVo(
    val code: Int? = null,
    val success: Boolean? = null,
    val data: List<BannerPopupItem>? = null,
    val message: String? = null,
    val errorResult: String? = null
)
