/*
 * Holds one banner record. Every property is nullable and defaults to null, so an instance can be
 * built from any subset of fields.
 */
package cn.garberio.haobei.pojo

data class HaobeiBannerData(
    val country: Any? = null,
    val img: String? = null,
    val targetId: Int? = null,
    val city: Any? = null,
    val created: Long? = null,
    val typeKid: Int? = null,
    val targetType: Int? = null,
    val sort: Int? = null,
    val title: String? = null,
    val type: Int? = null,
    val deleted: Int? = null,
    val province: Any? = null,
    val id: Int? = null,
    val position: Int? = null,
    val cityCn: String? = null,
    val category: Int? = null,
    val targetUrl: String? = null,
    val provinceCn: String? = null,
    val updated: Long? = null,
    val countryCn: String? = null,
    val newState: Int? = null,
    val recommendState: Int? = null,
    val status: Int? = null
)
