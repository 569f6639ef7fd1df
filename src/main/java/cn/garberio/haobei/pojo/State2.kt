/*
 * Wraps a list of CitysItem values read from the JSON key Citys.
 */
package cn.garberio.haobei.pojo

import com.google.gson.annotations.SerializedName

data class State2(
    @SerializedName("Citys")
    val Citys: List<CitysItem>? = null
)
