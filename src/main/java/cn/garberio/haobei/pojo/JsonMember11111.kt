package cn.garberio.haobei.pojo

/**
 * The property Location shares its type's name and defaults to null.
 */
data class JsonMember11111(
        val Location: Location? = null
)
