/*
 * Finds the next boost percentage a bet could reach by adding one selection. It asks
 * BonusPercentageFinder twice: once with the live count unchanged and once with it raised by one.
 * Only results above the current percentage count, and the unchanged-live result is preferred when
 * both exist.
 */
package app.jalvedor.usecases

import betting4.BetSettings
import betting4.GalsaVex
import betting4.NextBonus
import betting4.Percentage
import betting4.countQualifying
import betting4.countEligible

public class NextBonusCalculator(
  private val getBonusPercentageUseCase: BonusPercentageFinder,
) {
  public fun findNextBonus(
    galsaVex: GalsaVex,
    settings: BetSettings,
    currentPercentage: Percentage,
  ): NextBonus? {

    val numberOfSelections = galsaVex.countEligible(settings)
    val liveSelection = galsaVex.countQualifying(settings)

    val nextBonusWithNoTaxSelection = getBonusPercentageUseCase.findBestBonusStep(
      numberOfSelections + 1,
      settings,
      liveSelection,
    ).takeIf { it != null && it.percentage > currentPercentage.percentage }

    val nextBonusWithTaxSelection = getBonusPercentageUseCase.findBestBonusStep(
      numberOfSelections + 1,
      settings,
      liveSelection + 1,
    ).takeIf { it != null && it.percentage > currentPercentage.percentage }

    val nextPercentage = nextBonusWithNoTaxSelection?.percentage
      ?: nextBonusWithTaxSelection?.percentage
      ?: 0.0

    // True when only the extra live selection reaches a higher step. For example, with a current 5
    // percent, if the unchanged count gives no step and live plus one gives 10, the result is
    // NextBonus(10, true).
    val isDifferentLiveSelectionsLevel = nextBonusWithTaxSelection != null &&
      nextBonusWithTaxSelection.percentage != nextBonusWithNoTaxSelection?.percentage

    // A next percentage of zero means no higher step exists, so null is returned.
    return if (nextPercentage > 0.0) {
      NextBonus(nextPercentage, isDifferentLiveSelectionsLevel)
    } else {
      null
    }
  }

}
