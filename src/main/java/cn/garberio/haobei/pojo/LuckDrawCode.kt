/*
 * Holds one draw code record, linking a code string to user, order, project and draw ids.
 */
package cn.garberio.haobei.pojo

data class LuckDrawCode(     //发行后抽奖吗列表
    val benefitId: Int,
    val code: String,
    val created: Long,
    val deleted: Int,
    val id: Int,
    val isWin: Int,
    val luckDrawId: Int,
    val orderId: Int,
    val projectId: Int,
    val type: Int,
    val updated: Long,
    val userId: Int
)
