/*
 * Wraps one UserWalletItem payload with a status code, success flag and message texts, all
 * nullable.
 */
package cn.garberio.haobei.pojo

data class UserWallet(
    val code : Int? = null,
    val success : Boolean?= null,
    val message : String? = null,
    val errorResult: String? = null,
    val data : UserWalletItem? = null

)
