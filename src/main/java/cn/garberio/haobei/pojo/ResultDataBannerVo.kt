/*
 * Read-only result holding a code, a success flag, texts and a BannerVo list.
 */
package cn.garberio.haobei.pojo

data class ResultDataBannerVo(
    val code: Int = 0,
    val data: List<BannerVo>? = null,
    val errorResult: String? = null,
    val isSuccess: Boolean = false,
    val message: String? = null,
)
