/*
 * Holds one order's buyer, shop, money, flag and timestamp values as a single immutable record
 * with no behaviour of its own.
 */
package cn.garberio.haobei.pojo

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and any value left unset reads as null. Fields typed Any? accept a value of any type, so callers
 * must check its type before use.
 */
data class CancelOrderData (
    val buyerAvatar: String? = null,
    val orderNum: String? = null,
    val shopName: Any? = null,
    val orderExtra: Any? = null,
    val benefitId: Int? = null,
    val type: Int? = null,
    val couponId: Any? = null,
    val buyerId: Int? = null,
    val buyerArea: String? = null,
    val buyerComment: Any? = null,
    val buyerZipCode: Any? = null,
    val shopAvatar: Any? = null,
    val shipMoney: Double? = null,
    val buyerAddress: String? = null,
    val payMoney: Double? = null,
    val buyerCity: String? = null,
    val shopPhone: Any? = null,
    val id: Int? = null,
    val prepayId: Any? = null,
    val shopId: Any? = null,
    val buyerProvince: String? = null,
    val created: Long? = null,
    val totalMoney: Double? = null,
    val buyerName: String? = null,
    val sellerComment: Any? = null,
    val isShip: Int? = null,
    val buyerPhone: String? = null,
    val deleted: Int? = null,
    val isRefund: Int? = null,
    val couponMoney: Double? = null,
    val projectId: Int? = null,
    val updated: Long? = null,
    val status: Int? = null,
    val isEvaluate: Int? = null
)
