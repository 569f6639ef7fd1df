/*
 * Same wrapper fields as UserBenefit, but data holds one UserBenefitItem or null.
 */
package cn.garberio.haobei.pojo

data class UserBenefitData(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val errorResult: String? = null,
    val data: UserBenefitItem? = null
)
