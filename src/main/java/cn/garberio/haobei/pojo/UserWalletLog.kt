/*
 * Wraps a list of UserWalletLogItem entries with status fields, and that list may be null.
 */
package cn.garberio.haobei.pojo

data class UserWalletLog(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val errorResult: String? = null,
    val data: List<UserWalletLogItem>? = null
)
