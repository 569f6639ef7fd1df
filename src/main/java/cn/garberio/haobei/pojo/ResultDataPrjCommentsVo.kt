/*
 * Mutable result holding a CommentVo list; with all defaults it reads as failed with code 0.
 */
package cn.garberio.haobei.pojo

data class ResultDataPrjCommentsVo(
        var code: Int = 0,
        var data: List<CommentVo>? = null,
        var errorResult: String? = null,
        var isSuccess: Boolean = false,
        var message: String? = null
)
