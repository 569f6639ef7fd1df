/*
 * Immutable record that links an order and a project to bank account details, an amount, a status
 * and timestamps.
 */
package cn.garberio.haobei.pojo

/**
 * Every property defaults to null, so an instance can be built with no arguments.
 */
data class OrderBank(
    val id: Int? = null,
    val projectId: Int? = null,
    val orderId: Int? = null,
    val orderNum: String? = null,
    val totalMoney: Double? = null,
    val bank: String? = null,
    val accountName: String? = null,
    val img: String? = null,
    val account: String? = null,
    val bankRemark: String? = null,
    val status: Int? = null,
    val created: Long? = null,
    val updated: Long? = null,
    val deleted: Long? = null
)
