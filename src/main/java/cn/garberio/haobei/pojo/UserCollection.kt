package cn.garberio.haobei.pojo

/**
 * @Description: 用户收藏
 */
data class UserCollection(
    val code: Int? = null,
    val success: Boolean? = null,
    val message: String? = null,
    val errorResult: String? = null,
    val data: List<UserCollectionItem?>? = null

)
