/*
 * Holds one banner or popup record; all thirteen fields are nullable with no defaults, so each
 * argument must be passed.
 */
package cn.garberio.haobei.pojo

data class BannerPopupItem(
    val created: Long?,
    val deleted: Int?,
    val endTime: Long?,
    val id: Int?,
    val img: String?,
    val sort: Int?,
    val startTime: Long?,
    val status: Int?,
    val targetId: Int?,
    val targetType: Int?,
    val targetUrl: String?,
    val title: String?,
    val updated: Long?
)
