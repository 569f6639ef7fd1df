/*
 * Holds one comment's data and nests replies of the same type in commentList, so a comment tree of
 * any depth fits.
 */
package cn.garberio.haobei.pojo

/**
 * Every property defaults to null, so callers can set any subset by name.
 */
data class CommentVo(

	val commentList: List<CommentVo>?= null,

	val commentNum: Int?= null,

	val userAvatar: String?= null,

	val content: String?= null,

	val downNum: Int?= null,

	val id: Int?= null,

	val isCreated: Int?= null,

	val level: Any?= null,

	val parentId: Int?= null,

	val projectId: Int?= null,

	val projectName: Any?= null,

	val created: Long?= null,

	val toUserId: Int?= null,

	val toUserName: String?= null,

	val upNum: Int?= null,

	val isUp: Int?= null,

	val isDown: Int?= null,

	val userId: Int?= null,

	val userName: String?= null,

	val score: Int?= null,

	val img: String ?= null
);
