/*
 * Holds one order's data as an immutable value, covering buyer and shop details, money amounts,
 * status flags and timestamps, with every field optional.
 */
package cn.garberio.haobei.pojo

import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * or with any subset of fields. Properties typed Any? accept a value of any type. The generated
 * equals, hashCode and copy cover all properties.
 */
data class OrderListData(
	val buyerAvatar: String? = null, // 用户头像
	val orderNum: String? = null,
	val num: String? = null,
	val shopName: Any? = null, // 店铺名称
	val orderExtra: Any? = null,
	val benefitId: Int? = null,
	val type: Int? = null,
	val couponId: Any? = null,
	val buyerId: Int? = null,
	val buyerArea: Any? = null,
	val buyerComment: Any? = null,
	val buyerZipCode: Any? = null,
	val shopAvatar: Any? = null,
	val shipMoney: Double? = null,
	val buyerAddress: Any? = null,
	val payMoney: BigDecimal? = null,
	val buyerCity: Any? = null,
	val shopPhone: Any? = null,
	val id: Int? = null,
	val prepayId: Any? = null,
	val shopId: Any? = null,
	val buyerProvince: Any? = null,
	val prjMainImage: String? = null,
	val created: Long? = null,
	val totalMoney: Double? = null,
	val prj: Any? = null,
	val buyerName: Any? = null,
	val sellerComment: Any? = null,
	val isShip: Int? = null,
	val prjName: String? = null,
	val benefit: Any? = null,
	val buyerPhone: Any? = null,
	val deleted: Int? = null,
	val isRefund: Int? = null,
	val benefitName: String? = null,
	val couponMoney: Any? = null,
	val projectId: Int? = null,
	val updated: Long? = null,
	val status: Int? = null,
	val isEvaluate: Int? = null, // 是否评价
	val orderBank: OrderBank? = null
)
