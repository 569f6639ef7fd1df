package cn.garberio.haobei.pojo

/**
 * The state and states properties are each optional and independent; either may be null.
 */
data class CountryRegionItem(
    val states: List<StateItem>? = null,
    val state: State? = null,
    val code: String? = null,
    val name: String? = null
)
