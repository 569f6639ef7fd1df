/*
 * Wraps a nullable list of WithdrawalListData records with code, success and message fields.
 */
package cn.garberio.haobei.pojo

data class WithdrawalListVo(
    val code: Int?=null,
    val `data`: List<WithdrawalListData>?=null,
    val errorResult: Any?=null,
    val success: Boolean?=null,
    val message: String?=null
)
