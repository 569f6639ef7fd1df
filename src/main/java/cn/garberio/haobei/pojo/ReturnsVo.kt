/*
 * Mutable record of a name, content and integer type; no field is optional or nullable.
 */
package cn.garberio.haobei.pojo

data class ReturnsVo(
        var name: String,
        var content: String,
        var type: Int
)
