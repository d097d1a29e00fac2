/*
 * Immutable bet figures: stake, net stake and two winnings amounts are required, while odds, tax,
 * bonus and earlier odds default to null.
 */
package app.pelsatro

import betting4.Bonus
import betting4.Decimal

data class CydeRioState(
    val stake: Decimal,
    val netStake: Decimal,
    val odds: Decimal? = null,
    val winningsWithTaxOnStake: Decimal,
    val winnings: Decimal,
    val taxOnWinningsAmount: Decimal? = null,
    val bonus: Bonus? = null,
    val isDradalor: Boolean = false,
    val noTaxBonus: Decimal? = null,
    val dradalorStake: Decimal? = null,
    val oldOdds: Decimal? = null,
)
