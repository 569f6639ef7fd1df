/*
 * Holds a display name with a mutable flag for whether it is selected.
 */
package cn.garberio.haobei.ui.adapter

data class UserInformation(
    val name: String,
    var isSelect : Boolean
)
