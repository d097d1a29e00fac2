/*
 * Models a bet's settlement state as a closed set of cases that all carry odds, stake and an
 * optional initialOdds, plus an amount specific to the case. Because the class is sealed, any when
 * expression over it must handle all seven subclasses.
 */
package app.bet

sealed class BetOutcome {
    abstract val odds: Double
    abstract val stake: Double
    /**
     * Nullable in every subclass, so readers must handle a missing value.
     */
    abstract val initialOdds: Double?

    data class NotSet(
        override val odds: Double,
        override val stake: Double,
        override val initialOdds: Double?,
        val potentialWinnings: Double
    ) : BetOutcome()

    data class Won(
        override val odds: Double,
        override val stake: Double,
        override val initialOdds: Double?,
        val winnings: Double
    ) : BetOutcome()

    data class Refunded(
        override val odds: Double,
        override val stake: Double,
        override val initialOdds: Double?,
        val winnings: Double
    ) : BetOutcome()

    data class Canceled(
        override val odds: Double,
        override val stake: Double,
        override val initialOdds: Double?,
        val winnings: Double
    ) : BetOutcome()

    data class Voided(
        override val odds: Double,
        override val stake: Double,
        override val initialOdds: Double?,
        val winnings: Double
    ) : BetOutcome()

    data class Cashout(
        override val odds: Double,
        override val stake: Double,
        override val initialOdds: Double?,
        val winnings: Double
    ) : BetOutcome()

    /**
     * Only Lost allows null winnings, and it defaults both winnings and initialOdds to null, so it
     * can be built from odds and stake alone.
     */
    data class Lost(
        override val odds: Double,
        override val stake: Double,
        override val initialOdds: Double? = null,
        val winnings: Double? = null
    ) : BetOutcome()
}
