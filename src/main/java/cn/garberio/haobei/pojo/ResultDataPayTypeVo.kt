/*
 * Holds a nullable PayTypeVo list with a code, a success flag and message texts, all defaulted.
 */
package cn.garberio.haobei.pojo

data class ResultDataPayTypeVo(
        val code: Int = 0,
        val data: List<PayTypeVo>? = null,
        val errorResult: String? = null,
        val isSuccess: Boolean = false,
        val message: String? = null
)
