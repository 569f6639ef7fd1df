/*
 * Response envelope whose data payload is a single nullable String.
 */
package cn.garberio.haobei.pojo

data class HaoBeiPayVo(
        val code: Int? = null,
        val data: String? = null,
        val errorResult: Any? = null,
        val success: Boolean? = null,
        val message: String? = null
)
