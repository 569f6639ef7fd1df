/*
 * Mutable result nesting a ResultDataAllVo as data; with defaults it reads as failed, code 0.
 */
package cn.garberio.haobei.pojo

data class ResultDataPrjVo(
        var code: Int = 0,
        var data: ResultDataAllVo? = null,
        var errorResult: String? = null,
        var isSuccess: Boolean = false,
        var message: String? = null
)
