/*
 * Holds one banner's fields, each nullable and defaulting to null, so a BannerVo can be built from
 * any subset of named arguments.
 */
package cn.garberio.haobei.pojo

data class BannerVo(
    val img: String? = null,
    val targetId: Int? = null,
    val targetType: Int? = null,
    val id: Int? = null,
    val typeKid: Int? = null,
    val position: Int? = null,
    val title: String? = null,
    val cityCn: String? = null,
    val targetUrl: String? = null,
    val status: Int? = null,
    val file: String? = null,
    val countdown: Int? = null,
    val type: Int? = null
)
