/*
 * Holds one benefit record with ids, flags, timestamps, point and money amounts, and shop-user
 * details; UserBenefitMap returns lists of these grouped under string keys.
 */
package cn.garberio.haobei.pojo

import java.math.BigDecimal

/**
 * Every field is nullable and defaults to null, so a record can be built from any subset of
 * values; equals and copy cover all 24 fields, and the point and money amounts use BigDecimal.
 */
data class UserBenefitItem(
    val id: Int? = null,
    val userId: Int? = null,
    val projectId: Int? = null,
    val benefitId: Int? = null,
    val returnId: Int? = null,
    val type: Int? = null,
    val usePoints: Int? = null,
    val leftPotins: Int? = null,
    val isUsed: Int? = null,
    val created: Long? = null,
    val updated: Long? = null,
    val deleted: Int? = null,
    val num: Int? = null,
    val name: String? = null,
    val content: String? = null,
    val code: String? = null,
    val codeId: String? = null,
    val points: BigDecimal? = null,
    val fullMoney: BigDecimal? = null,
    val reduceMoney: BigDecimal? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val shopUserName: String? = null,
    val shopUserAvatar: String? = null

)
