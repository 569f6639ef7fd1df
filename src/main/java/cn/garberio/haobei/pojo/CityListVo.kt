/*
 * Named, coded group holding a nullable list of CityList entries.
 */
package cn.garberio.haobei.pojo

data class CityListVo (
    val name: String? = null,
    val code: String? = null,
    val city: List<CityList>? = null
)
