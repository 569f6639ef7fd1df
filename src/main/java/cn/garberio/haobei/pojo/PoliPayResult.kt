/*
 * Carries a single status string, required and non-null, with no default.
 */
package cn.garberio.haobei.pojo

data class PoliPayResult(
    val status: String
)
