/*
 * Holds one wallet record: ids, a deleted flag, created and updated timestamps and a point
 * balance.
 */
package cn.garberio.haobei.pojo

import java.math.BigDecimal

    /**
     * point is a BigDecimal, so decimal amounts stay exact.
     */
    data class UserWalletData(
        val deleted : Int? = null,
        val created : Long? = null,
        val id : Int? = null,
        val userId:Int? = null,
        val updated:Long? = null,
        val point : BigDecimal? = null
    )
