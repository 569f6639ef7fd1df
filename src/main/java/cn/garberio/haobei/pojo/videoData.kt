/*
 * Holds one mutable, nullable video String that defaults to null.
 */
package cn.garberio.haobei.pojo

data class videoData (

    var video:String? = null

)
