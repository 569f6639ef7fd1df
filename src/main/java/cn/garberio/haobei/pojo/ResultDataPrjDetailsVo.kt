/*
 * Mutable result carrying one PrjItemVo, or null, beside code, success flag and message texts.
 */
package cn.garberio.haobei.pojo

data class ResultDataPrjDetailsVo(
        var code: Int = 0,
        var data: PrjItemVo? = null,
        var errorResult: String? = null,
        var isSuccess: Boolean = false,
        var message: String? = null
)
