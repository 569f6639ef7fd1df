/*
 * Describes one wallet log entry, and every property is nullable with a null default.
 */
package cn.garberio.haobei.pojo

/**
 * currencyId and createBy are typed Any?, so readers must check their runtime type before using
 * them.
 */
data class UserWalletLogItem(
    val id: Int? = null,
    val userId: Int? = null,
    val amount: Double? = null,
    val amountDelta: Double? = null,
    val currencyId: Any? = null,
    val createBy: Any? = null,
    val title: String? = null,
    val targetId: Int? = null,
    val type: Int? = null,
    val status: Int? = null,
    val updated: Long? = null,
    val created: Long? = null,
    val deleted: Int? = null
)
