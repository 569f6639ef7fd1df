/*
 * Wraps an OrderVo result with a code, a success flag, and error and message texts.
 */
package cn.garberio.haobei.pojo

data class ResultDataOrderVo(
        val code: Int = 0,
        val data: OrderVo? = null,
        val errorResult: String? = null,
        val isSuccess: Boolean = false,
        val message: String? = null
)
