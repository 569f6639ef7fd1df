/*
 * Immutable holder of five nullable fields, each null unless supplied.
 */
package cn.garberio.haobei.pojo

data class PayTypeVo(

    val content: String? = null,
    val id: Int? = null,
    val img: String? = null,
    val title: String? = null,
    val type: Int? = null
)
