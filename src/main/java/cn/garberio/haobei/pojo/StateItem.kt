package cn.garberio.haobei.pojo

import com.google.gson.annotations.SerializedName

/**
 * Recursive: each item may hold child Citys, forming a tree of any depth.
 */
data class StateItem(
    @SerializedName("Citys")
    val Citys: List<StateItem>? = null,
    @SerializedName("City")
    val City: StateItem? = null,
    @SerializedName("Code")
    val Code: String? = null,
    @SerializedName("Name")
    val Name: String? = null
)
