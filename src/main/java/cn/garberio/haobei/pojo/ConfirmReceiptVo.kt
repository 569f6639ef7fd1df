/*
 * Response envelope carrying a status code, success flag, message and ConfirmReceiptData.
 */
package cn.garberio.haobei.pojo

data class ConfirmReceiptVo(
    val code: Int? = null,
    val `data`: ConfirmReceiptData? = null,
    val errorResult: Any? = null,
    val success: Boolean? = null,
    val message: String? = null
)
