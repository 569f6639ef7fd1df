/*
 * Single city record with a numeric id; every field defaults to null.
 */
package cn.garberio.haobei.pojo

data class CitiesList(
    val name: String? = null,
    val cityid: Int? = null,
    val tags: String? = null,
)
