/*
 * City entry whose text and id are required; isDefault is a mutable var starting false, and
 * changing it changes equals and hashCode.
 */
package cn.garberio.haobei.pojo

data class CitiesVo(
    val cities: String,
    val id: String,
    var isDefault: Boolean = false,

)
