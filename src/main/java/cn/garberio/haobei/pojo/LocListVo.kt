/*
 * Holds one named entry with an optional city list, null by default.
 */
package cn.garberio.haobei.pojo

data class LocListVo(    //子省
    val name: String,
    //名称或编号
    var cities: List<CitiesList>? = null
)
