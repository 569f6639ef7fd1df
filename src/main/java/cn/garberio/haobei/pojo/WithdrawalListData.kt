/*
 * Holds one withdrawal record as a data class; every property is nullable and defaults to null, so
 * absent values stay null.
 */
package cn.garberio.haobei.pojo

/**
 * Several properties are typed Any?, so callers must check the runtime type before using them.
 */
data class WithdrawalListData(
    val idCardName: String?=null,
    val bankCardNo: String?=null,
    val created: Long?=null,
    val bankBranchName: String?=null,
    val idCardNo: Any?=null,
    val bankName: String?=null,
    val withdrawNum: Any?=null,
    val userId: Int?=null,
    val bankId: Int?=null,
    val deleted: Int?=null,
    val money: Double?=null,
    val phone: String?=null,
    val currency: Any?=null,
    val id: Int?=null,
    val updated: Long?=null,
    val remarks: Any?=null,
    val status: Int?=null
)
