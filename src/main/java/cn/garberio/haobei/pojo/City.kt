/*
 * Code and name pair for one city, using capitalised property names; both default to null.
 */
package cn.garberio.haobei.pojo

data class City (
    val Code: String? = null,
    val Name: String? = null,
)
