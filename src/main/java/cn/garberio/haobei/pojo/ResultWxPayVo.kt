/*
 * Result holder with a numeric code, string payload, error text, success flag and message, each
 * defaulting to null.
 */
package cn.garberio.haobei.pojo

data class ResultWxPayVo(
        val code: Int? = null,
        val data: String? = null,
        val errorResult: String? = null,
        val success: Boolean? = null,
        val message: String? = null

)
