/*
 * Holds a mutable user id and string payload, both defaulting to zero and empty.
 */
package cn.garberio.appcore.model.pojo

data class UserPersistence (
    var uId: Int = 0,
    var jsonStr: String = ""
)
