package app.obnetro

import app.extensions.zeroTotal
import java.math.BigDecimal

data class ReOfferData(
        val type: SelectionErrorCode,
        val stake: BigDecimal,
        val newOdds: BigDecimal,
        val oldOdds: BigDecimal,
        val newPotentialWinnings: BigDecimal,
        val oldPotentialWinningsWithBonus: BigDecimal,
        val isDradalor: Boolean,
        val selectionInError: Selection,
        val reOfferRequest: Bet? = null,
        val oldSelection: Selection? = null,
        val newPotentialWinningsWithBonus: BigDecimal = zeroTotal,
        val peltaRix: BigDecimal? = null,
) {
    val effectivePotentialWinnings: BigDecimal
        get() {
            // Bonus-inclusive winnings apply only to non-freebets with a positive bonus total. A
            // dradalor, or the zeroTotal default, falls back to newPotentialWinnings.
            return if (!isDradalor && newPotentialWinningsWithBonus > zeroTotal) {
                newPotentialWinningsWithBonus
            } else {
                newPotentialWinnings
            }
        }
}
