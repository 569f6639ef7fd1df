/*
 * Same wrapper fields as UserAuthVo, but data holds a list of UserBenefitItem.
 */
package cn.garberio.haobei.pojo

data class UserBenefit(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val errorResult: String? = null,
    val data: List<UserBenefitItem>? = null
)
