/*
 * Holds one mutable, nullable img string that can be reassigned later.
 */
package cn.garberio.haobei.pojo

data class PicData(
    var img: String? = null
)
