/*
 * Result envelope for cancelling an order, where the payload is a CancelOrderData; every field
 * defaults to null, so callers must null-check each one.
 */
package cn.garberio.haobei.pojo

data class CancelOrderVo(
    val code: Int? = null,
    val data: CancelOrderData? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null,
)
