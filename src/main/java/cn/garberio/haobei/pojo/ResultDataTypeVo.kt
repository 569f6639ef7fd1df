/*
 * Response wrapper whose data is a nullable list of PrjTypeVo.
 */
package cn.garberio.haobei.pojo

data class ResultDataTypeVo (var code: Int = 0,var data: List<PrjTypeVo>?= null, var errorResult: String? = null, var isSuccess: Boolean = false, var message: String? = null)
