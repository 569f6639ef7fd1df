package cn.garberio.haobei.pojo

/**
 * 实体类省份数据项
 */
data class NewStateItem(
    val Citys: ArrayList<StateItem>? = null  ,
    val Code:         String? = null,
    val Name: String? = null
)
