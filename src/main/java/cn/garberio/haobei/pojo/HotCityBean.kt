/*
 * Holds one city row with country, province and sort order; every field defaults to null.
 */
package cn.garberio.haobei.pojo

data class HotCityBean(
    val country: String?=null,
    val deleted: Int?=null,
    val province: String?=null,
    val city: String?=null,
    val created: Long?=null,
    val id: Int?=null,
    val sort: Int?=null,
    val updated: Long?=null
)
