/*
 * Mutable result carrying one optional BenefitVo alongside a code, a flag and texts.
 */
package cn.garberio.haobei.pojo

data class ResultDataBenefitVo(
    var code: Int = 0,
    var data: BenefitVo? = null,
    var errorResult: String? = null,
    var isSuccess: Boolean = false,
    var message: String? = null
)
