package cn.garberio.haobei.pojo

/**
 * OMI支付申请
 */
data class OmiPayBean(
    val jsonResult: String? = null,
    val id: Any? = null,
    val amount: Any? = null,
    val clientSecret: String? = null,
    val returnUrl: String? = null,
    val url: String? = null
)
