/*
 * Mutable result with a code, a success flag, texts and an optional BenefitVo list.
 */
package cn.garberio.haobei.pojo

data class ResultDataBenefitListVo(
    var code: Int = 0,
    var data: List<BenefitVo>? = null,
    var errorResult: String? = null,
    var isSuccess: Boolean = false,
    var message: String? = null
)
