/*
 * Groups a bet's bonus limits into one immutable value with structural equality and copy; only
 * maxBoostAmount may be null.
 */
package betting.settings

import java.math.BigDecimal

data class AppliedBetBonusInfo(
    val minOdds: BigDecimal,
    val minNbSelection: Int,
    val maxNbSelection: Int,
    val bonusSteps: List<BonusStep>,
    val maxBoostAmount: BigDecimal?,
    val freebetsAmountThreshold: BigDecimal
) {
    companion object {
        private val defaultMinOdds = BigDecimal("1.10")
    }
}
