package cn.garberio.haobei.pojo

/**
 * Description:转盘抽奖返回值
 */
data class ResultLuckDrawCodeVo (
        val code: Int? = null,
        val data: LuckDrawCode? = null,
        val errorResult: Any? = null,
        val success: Boolean? = null,
        val message: String? = null
)
