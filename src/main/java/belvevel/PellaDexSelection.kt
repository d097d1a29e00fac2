/*
 * Represents a selection as either an empty slot or one priced outcome tied to a market.
 */
package belvevel

sealed interface PellaDexSelection {
    data object Empty : PellaDexSelection

    data class Single(
        val id: Long,
        val marketId: Long,
        val name: String,
        val betTrend: Int?,
        val odds: Double,
        val status: PellaDexAvailability,
        val keys: List<String>,
    ) : PellaDexSelection
}
