package cn.garberio.haobei.pojo

/**
 * The property location defaults to null.
 */
data class JsonMember11111(
        val location: Location? = null
)
