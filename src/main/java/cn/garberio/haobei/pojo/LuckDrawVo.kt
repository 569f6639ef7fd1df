/*
 * Holds one lucky-draw record as a plain value. Every property is nullable and defaults to null,
 * so callers can pass named arguments for only the fields they have.
 */
package cn.garberio.haobei.pojo

/**
 * As a data class, equality, hashCode, copy and toString cover all listed properties, including
 * the nested userLuckDraws list.
 */
data class LuckDrawVo(
    val benefitId: Int?=null,
    val code: String?=null,
    val created: Long?=null,
    val deleted: Long?=null,
    val endTime: Long?=null,
    val id: Int?=null,
    val img: String?=null,
    val isWin: Int?=null,
    val name: String?=null,
    val des: String?=null,
    val orderId: Int?=null,
    val price: Double?=null,
    val projectId: Int?=null,
    val rewardName: String?=null,
    val rewardPrice: String?=null,
    val startTime: Long?=null,
    val status: Int?=null,
    val type: Int?=null,
    val updated: Long?=null,
    val userId: Int?=null,
    val userLuckDraws: List<LuckDrawCode>?=null,
    val winUserId: Int?=null,
    val userName: String?=null,
    val userAvatar: String?=null,
    val joinNumber: Int?=null,
    val isJoin:Int?=null
)
