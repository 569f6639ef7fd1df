/*
 * Holds one point-log record; every field is nullable and defaults to null, so a field left out
 * stays null.
 */
package cn.garberio.haobei.pojo

import java.math.BigDecimal

data class UserPointLogData(
    val deleted: Int? = null,
    val orderId: Int? = null,
    val created: Long? = null,
    val id: Int? = null,
    val describe: String? = null,
    val userId: Int? = null,
    val changePoint: BigDecimal? = null,
    val updated: Long? = null,
    val point: Double? =null,
    val ad:Int? = null
)
