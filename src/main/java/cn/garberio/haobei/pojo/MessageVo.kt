package cn.garberio.haobei.pojo

/**
 * 普通消息
 */
data class MessageVo(
    val content: String? = null,    //内容
    val created: Long? = null,
    val deleted: Int? = null,
    val des: String? = null,
    val id: Int? = null,
    val showType: Int? = null,
    val targetId: Int? = null,
    val targetType: Int? = null,
    val title: String? = null,
    val type: Int? = null,     //消息类型
    val updated: Long? = null,
    val userId: Int? = null,
    val fromUserName: String? = null,   //项目消息显示发布用户
    val fromUserAvatar: String? = null,  //项目消息显示发布用户的头像
    val projectId: Int? = null      //项目id
)
