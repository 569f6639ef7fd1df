/*
 * Holds one immutable record of buyer, shop, payment, shipping and status values, plus nested Prj,
 * Benefit and OrderBank objects, with every property nullable and defaulting to null so an
 * instance can be built from any subset of fields.
 */
package cn.garberio.haobei.pojo

import java.math.BigDecimal

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property. Fields
 * typed Any? accept any value unchecked and need a cast to use. Most amounts are BigDecimal but
 * totalMoney is Double, so comparing or adding it to them needs a conversion first.
 */
data class Data(
    val buyerAvatar: String? = null,
    val orderNum: String? = null,
    val num: Int? = null,
    val shopName: Any? = null,
    val orderExtra: Any? = null,
    val benefitId: Int? = null,
    val type: Int? = null,
    val couponId: Any? = null,
    val buyerId: Int? = null,
    val buyerArea: Any? = null,
    val buyerComment: Any? = null,
    val buyerZipCode: Any? = null,
    val shopAvatar: Any? = null,
    val shipMoney: BigDecimal? = null,
    val buyerAddress: Any? = null,
    val payMoney: BigDecimal? = null,
    val buyerCity: Any? = null,
    val shopPhone: Any? = null,
    val id: Int? = null,
    val prepayId: Any? = null,
    val shopId: Any? = null,
    val buyerProvince: Any? = null,
    val prjMainImage: Any? = null,
    val created: Long? = null,
    val totalMoney: Double? = null,
    val prj: Prj? = null,
    val buyerName: Any? = null,
    val sellerComment: Any? = null,
    val isShip: Int? = null,
    val prjName: Any? = null,
    val benefit: Benefit? = null,
    val buyerPhone: Any? = null,
    val deleted: Int? = null,
    val isRefund: Int? = null,
    val benefitName: Any? = null,
    val couponMoney: BigDecimal? = null,
    val projectId: Int? = null,
    val updated: Long? = null,
    val status: Int? = null,
    val isEvaluate: Int? = null,
    val payTime: Long? = null,
    val shipName: String? = null,
    val shipNum: String? = null,
    val orderBank: OrderBank? = null
)
