package belmevel

/**
 * Which market and expand type a state belongs to, and whether it is expanded.
 */
data class MarketExpandedData(
    val id: Long = 0L,
    val isExpand: Boolean = false,
    val type: MarketExpandType = MarketExpandType.NONE
)
