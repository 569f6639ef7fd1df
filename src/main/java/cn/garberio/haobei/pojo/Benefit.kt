/*
 * Holds one benefit record as an immutable value with no logic of its own; every property is
 * nullable and defaults to null, so a caller may set any subset of them by name.
 */
package cn.garberio.haobei.pojo

/**
 * Equality, hashCode, toString and copy use every constructor property. The Any? fields accept
 * values of any type, so readers must check or cast them before use.
 */
data class Benefit(
    val exitYear: Int? = null,
    val consumeMoney: Double? = null,
    val joinNum: Int? = null,
    val num: Int? = null,
    val type: Int? = null,
    val benefitId: Any? = null,
    val content: String? = null,
    val fullAmount: Double? = null,
    val statementDay: Any? = null,
    val startTime: Long? = null,
    val id: Int? = null,
    val isAutoShareToConsumeMoney: Any? = null,
    val currencyId: Any? = null,
    val maxAmount: Any? = null,
    val mainImageUrl: Any? = null,
    val sharePeriod: Int? = null,
    val statementMonth: Any? = null,
    val created: Long? = null,
    val appointmentMoney: Double? = null,
    val leftNum: Int? = null,
    val deleted: Int? = null,
    val periodYear: Any? = null,
    val benefitName: String? = null,
    val endTime: Long? = null,
    val isLuckDraw: Int? = null,
    val projectId: Int? = null,
    val updated: Long? = null,
    val status: Int? = null,
    val ratio: Double? = null
)
