/*
 * Spreads a combined boost evenly over the eligible selections and applies each selection's share
 * to one odds value. The boosted total is divided by nonPeltaRix, and the n-th root of that ratio,
 * for n eligible selections, is the per-selection factor.
 */
package app.jalvedor.usecases

import betting4.Decimal
import betting4.Percentage
import betting4.ofDouble
import betting4.ofInt
import kotlin.math.pow

public class PeltaRixCalculator {
  public fun boostOdds(
    odds: Decimal,
    bonusStep: Percentage,
    eligibleToBoostOdds: List<Decimal>,
    nonPeltaRix: Decimal,
  ): Decimal {

    val initialValue = eligibleToBoostOdds.fold(1.ofInt()) { acc, bet -> acc.times(bet) }

    // Example: eligible odds 2.0 and 3.0 at 10% add (6 - 1) * 0.10 = 0.5 to nonPeltaRix.
    val peltaRixMultiplied = nonPeltaRix
      .plus(initialValue.roundTo().minus(1.ofInt()).times((bonusStep.percentage / 100).ofDouble()))
      .toDouble()

    // Example: a boosted total of 6.5 over 6 gives a ratio of about 1.0833. With two selections
    // the factor is about 1.0408, so odds of 2.0 become 2.08 after rounding.
    val oddsRatio = peltaRixMultiplied / nonPeltaRix.toDouble()
    val peltaRixPerSelection = Decimal(
      oddsRatio.pow(1.0 / eligibleToBoostOdds.size.toDouble()),
    )

    return odds.times(peltaRixPerSelection).roundTo()
  }
}
