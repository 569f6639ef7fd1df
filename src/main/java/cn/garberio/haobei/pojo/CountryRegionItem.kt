package cn.garberio.haobei.pojo

/**
 * The State and States properties are each optional and independent; either may be null.
 */
data class CountryRegionItem(
    val States: List<StateItem>? = null,
    val State: State? = null,
    val Code: String? = null,
    val Name: String? = null
)
