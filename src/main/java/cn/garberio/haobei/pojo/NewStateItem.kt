package cn.garberio.haobei.pojo

/**
 * 实体类省份数据项
 */
data class NewStateItem(
    val citys: ArrayList<StateItem>? = null  ,
    val code:         String? = null,
    val name: String? = null
)
