package cn.garberio.haobei.pojo

/**
 * City items nest, because StateItem holds its own Citys and City.
 */
data class State(
    val Citys: List<StateItem>? = null,
    val City: StateItem? = null
)
