package cn.garberio.haobei.pojo

/**
 * Description:返回验证码状态
 */
data class ResultDataSmsVo (
        val code: Int = 0,
        val data: SmsVo,
        val errorResult: String? = null,
        val isSuccess: Boolean = false,
        val message: String? = null
)
