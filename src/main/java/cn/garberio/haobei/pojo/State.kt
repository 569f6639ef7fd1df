package cn.garberio.haobei.pojo

/**
 * City items nest, because StateItem holds its own citys and city.
 */
data class State(
    val citys: List<StateItem>? = null,
    val city: StateItem? = null
)
