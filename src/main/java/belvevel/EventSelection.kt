package belvevel

/**
 * A selection picked in the bet builder: the outcome and its market.
 */
data class EventSelection(
    val id: Long,
    val marketId: Long,
)
