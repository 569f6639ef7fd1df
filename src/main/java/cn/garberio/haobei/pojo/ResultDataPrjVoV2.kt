package cn.garberio.haobei.pojo

/**
 * Description:真实数据返回的对象
 */
data class ResultDataPrjVoV2(var code: Int = 0, var data: List<ResultDataAllVoV2>?= null, var errorResult: String? = null, var isSuccess: Boolean = false, var message: String? = null)
