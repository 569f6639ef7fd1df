/*
 * Response wrapper whose data is a single nullable string.
 */
package cn.garberio.haobei.pojo

/**
 * Holds both isSuccess and success flags, each defaulting to false.
 */
data class ResultPaypalVo(
        val code: Int = 0,
        val data: String?= null,
        val errorResult: String? = null,
        val isSuccess: Boolean = false,
        val success: Boolean = false,
        val message: String? = null
)
