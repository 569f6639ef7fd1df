/*
 * Holds one coupon record as nullable fields that all default to null, so a record built without
 * some values leaves those fields null.
 */
package cn.garberio.haobei.pojo

import java.math.BigDecimal

/**
 * reduceMoney and fullMoney use BigDecimal, which keeps decimal amounts exact.
 */
data class UserCouponItem(
    val id: Int? = null,
    val reduceMoney: BigDecimal? = null,
    val fullMoney: BigDecimal? = null,
    val status: Int? = null,
    val des :String? = null,
    val expired: Int? = null,
    val effectiveStartTime:Long? = null,
    val effectiveEndTime:Long? = null,
    val startTime:Long? = null,
    val endTime:Long? = null,
    val num:Int? = null,
    val remainNum: Int? = null,
    val sort: Int? = null,
    val isHomePage: Int? = null,
    val updated: Long?= null,
    val created: Long? = null,
    val deleted: Int? = null,
    val goodIds: String? = null,
    val everyoneNum: Int? = null
)
