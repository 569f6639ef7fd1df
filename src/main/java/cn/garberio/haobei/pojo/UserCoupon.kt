/*
 * Response envelope with a status code, success flag, message and a list of coupon items.
 */
package cn.garberio.haobei.pojo

data class UserCoupon(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val data: List<UserCouponItem>?= null
)
