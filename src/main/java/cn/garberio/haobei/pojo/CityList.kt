/*
 * Code and name pair shaped like City but with lowercase property names; both may be null.
 */
package cn.garberio.haobei.pojo

data class CityList (
    val name: String? = null,
    val code: String? = null
)
