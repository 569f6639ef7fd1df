package cn.garberio.haobei.pojo

/**
 *@Description: 用户优惠券集合
 */
data class UserBenefitMap(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val errorResult: String? = null,
    val data: Map<String, List<UserBenefitItem>>? = null
)
