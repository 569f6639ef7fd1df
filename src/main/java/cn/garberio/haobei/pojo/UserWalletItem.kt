/*
 * Holds one user's wallet figures as an immutable data class, and every property defaults to null
 * so any subset may be supplied.
 */
package cn.garberio.haobei.pojo

import java.math.BigDecimal

/**
 * Most amounts are Double, but freezeAmount and points are BigDecimal, so combining them needs
 * explicit conversion.
 */
data class UserWalletItem(
    val id: Int? = null,
    val amount: Double? = null,
    val userId: Int? = null,
    val cashoutAmount: Double? = null,
    val ddzAmount: Double? = null,
    val totalAmount: Double? = null,
    val todayAmount: Double? = null,
    val weekAmount: Double? = null,
    val monthAmount: Double? = null,
    val fansNum: Int? = null,
    val freezeAmount: BigDecimal? = null,
    val currencyId: Int? = null,
    val points: BigDecimal? = null,
    val status: Int? = null,
    val bank: String? = null,
    val updated: Long? = null,
    val created: Long? = null
)
