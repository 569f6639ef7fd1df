/*
 * Holds one order's fields in an immutable data class. Every property is nullable and defaults to
 * null, so an instance can be built from any subset of fields; equals, hashCode, toString and copy
 * cover them all.
 */
package cn.garberio.haobei.pojo

import java.math.BigDecimal

/**
 * Money fields use three different types: payMoney is BigDecimal, totalMoney is Double and
 * shipMoney is Int. Fields typed Any? need a runtime type check before use.
 */
data class OrderVo(
    val benefitId: Int? = null,
    val buyerAddress: Any? = null,
    val buyerArea: Any? = null,
    val buyerAvatar: String? = null,
    val buyerCity: Any? = null,
    val buyerComment: Any? = null,
    val buyerId: Int? = null,
    val buyerName: Any? = null,
    val buyerPhone: Any? = null,
    val buyerProvince: Any? = null,
    val buyerZipCode: Any? = null,
    val couponId: Any? = null,
    val couponMoney: Any? = null,
    val created: Long? = null,
    val deleted: Int? = null,
    val id: Int? = null,
    val isEvaluate: Int? = null,
    val isRefund: Int? = null,
    val isShip: Int? = null,
    val orderExtra: Any? = null,
    val orderNum: String? = null,
    val payMoney: BigDecimal? = null,
    val prepayId: Any? = null,
    val projectId:Int?=null,
    val sellerComment: Any? = null,
    val shipMoney: Int? = null,
    val shopAvatar: Any? = null,
    val shopId: Any? = null,
    val shopName: Any? = null,
    val shopPhone: Any? = null,
    val status: Int? = null,
    val totalMoney: Double? = null,
    val type: Int? = null,
    val updated: Long? = null
)
