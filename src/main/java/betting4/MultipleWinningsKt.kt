/*
 * Rebuilds the winnings with each amount, including any bonus amount, passed through roundTo with
 * significantDigits.
 */
package betting4

fun MultipleWinnings.withOddsAt(significantDigits: Int): MultipleWinnings {
    return MultipleWinnings(
        winnings.roundTo(significantDigits),
        winningsWithoutBonus.roundTo(significantDigits),
        bonus?.copy(amount = bonus.amount.roundTo(significantDigits)),
        hasNoTaxOnStakeBonus
    )
}
