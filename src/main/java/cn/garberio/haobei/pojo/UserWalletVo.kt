/*
 * Result envelope whose data is a UserWalletData; every field is nullable and defaults to null.
 */
package cn.garberio.haobei.pojo

data class UserWalletVo(
    val code: Int? = null,
    val `data`: UserWalletData? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
