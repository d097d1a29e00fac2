/*
 * Represents one pick on a match: either a classic selection identified by id and marketId, or a
 * combo built from several leg outcomes. Both expose matchId and odds, and toString gives the
 * short labels Classic and Combo.
 */
package app.betting.model

sealed class BetSelection {
    abstract val matchId: Long
    abstract val odds: Double

    data class ClassicBetSelection(
        override val matchId: Long,
        override val odds: Double,
        val id: Long,
        val marketId: Long
    ) : BetSelection() {
        override fun toString(): String {
            return "Classic(matchId=$matchId, odds=$odds, id=$id, marketId=$marketId)"
        }
    }

    data class ComboBetSelection(
        override val matchId: Long,
        override val odds: Double,
        val selectionMarkets: List<BetLegOutcome>
    ) : BetSelection() {
        override fun toString(): String {
            return "Combo(matchId=$matchId, odds=$odds, selectionMarkets=$selectionMarkets)"
        }
    }
}
