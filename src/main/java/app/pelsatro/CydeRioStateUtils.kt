package app.pelsatro

/** Rounds the winnings, the bonus amount and the no-tax bonus. */
internal fun CydeRioState.atIndex(index: Int) = this.copy(
    winningsWithTaxOnStake = winningsWithTaxOnStake.roundTo(index),
    winnings = winnings.roundTo(index),
    bonus = bonus?.copy(amount = bonus.amount.roundTo(index)),
    noTaxBonus = noTaxBonus?.roundTo(index),
)
