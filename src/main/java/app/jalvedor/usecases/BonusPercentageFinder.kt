/*
 * Picks the boost step a bet has earned from the boost template in its settings, and returns null
 * when no template is configured.
 */
package app.jalvedor.usecases

import betting4.BetSettings
import betting4.Percentage

public class BonusPercentageFinder {
  public fun findBestBonusStep(numberOfSelections: Int, settings: BetSettings, numberOfSelectionsWithOdds: Int): Percentage? {
    val template = settings.boostTemplate ?: return null

    // A step is kept only if it is at or above the template minimum, within the selection count
    // and within the live count. For example, steps at 2, 3 and 5 with 4 selections leave 2 and 3,
    // so step 3 wins.
    val validSteps = template.percentages
      .sortedBy { it.numberOfSelections }
      .filter { step ->
        template.minNumberOfSelection <= step.numberOfSelections &&
          step.numberOfSelections <= numberOfSelections &&
          step.minNumberLiveSelections <= numberOfSelectionsWithOdds
      }

    // Returns null when no step passes the filter. On a tie, the first step in sorted order is
    // returned.
    return validSteps.maxByOrNull { it.numberOfSelections }
  }
}
