package cn.garberio.haobei.pojo

import com.google.gson.annotations.SerializedName

/**
 * Recursive: each item may hold child citys, forming a tree of any depth.
 */
data class StateItem(
    @SerializedName("Citys")
    val citys: List<StateItem>? = null,
    @SerializedName("City")
    val city: StateItem? = null,
    @SerializedName("Code")
    val code: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
