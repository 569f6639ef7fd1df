/*
 * Same envelope shape as UserWalletVo, but data is untyped Any; all fields default to null.
 */
package cn.garberio.haobei.pojo

data class WithdrawDepositVo(
    val code: Int? = null,
    val `data`: Any? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
