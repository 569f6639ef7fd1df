/*
 * Nullable descriptive fields; created and updated accept any value type.
 */
package cn.garberio.haobei.pojo

data class PrjTypeVo(
    val img: String? = null,
    val des: String? = null,
    val deleted: Int? = null,
    val created: Any? = null,
    val name: String? = null,
    val nameCn: String? = null,
    val id: Int? = null,
    val updated: Any? = null,
    var isSelected: Boolean = false
)
