/*
 * Mutable result carrying a PrjItemVo list, where null data differs from an empty list.
 */
package cn.garberio.haobei.pojo

data class ResultDataPrjListVo(
        var code: Int = 0,
        var data: List<PrjItemVo>? = null,
        var errorResult: String? = null,
        var isSuccess: Boolean = false,
        var message: String? = null
)
