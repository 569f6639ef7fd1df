/*
 * Same wrapper shape as the details response, but its payload is a list of OrderListData.
 */
package cn.garberio.haobei.pojo

data class OrderListVo(
    val code: Int? = null,
    val data: List<OrderListData>? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
