package cn.garberio.haobei.pojo

/**
 * The property location defaults to null.
 */
data class AddressJson(
        val location: Location? = null
)
