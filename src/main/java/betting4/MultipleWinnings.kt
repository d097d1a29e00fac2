/*
 * Groups winnings amounts and an optional bonus; amounts default to zeroAmount and the bonus to
 * null.
 */
package betting4

data class MultipleWinnings(
    val winnings: Decimal = zeroAmount,
    val winningsWithoutBonus: Decimal = zeroAmount,
    val bonus: Bonus? = null,
    val hasNoTaxOnStakeBonus: Boolean = false,
)
