/*
 * Groups a status code, success flag, message, error text and address items.
 */
package cn.garberio.haobei.pojo

data class UserAddressVo(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val errorResult: String? = null,
    val data: List<UserAddressItem>? = null
)
