/*
 * Models a bet as one of two closed cases, both carrying a live flag and a stake.
 */
package betting3

import java.math.BigDecimal

sealed class Bet {
    abstract val isLive: Boolean

    abstract val betStake: BigDecimal

    data class Single(
        val sportLabel: String,
        override val isLive: Boolean,
        override val betStake: BigDecimal,
        val betOdds: BigDecimal,
        val selectionsSize: Int = 1
    ) : Bet()

    /**
     * Unlike a single, the sport label may be null and the selection count has no default.
     */
    data class Multiple(
        val sportLabel: String?,
        val selectionsSize: Int,
        override val isLive: Boolean,
        override val betStake: BigDecimal,
        val betOdds: BigDecimal
    ) : Bet()
}
