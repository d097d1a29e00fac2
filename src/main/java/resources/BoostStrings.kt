package resources

import reg.jaldavex.sport.R

/** String resources of the multiplus boost summary (BoostSummaryViewModel). */
object BoostStrings {
    val boostExplanation = R.string.boostExplanation
    val boostExplanationWithDradalor = R.string.boostExplanationWithDradalor
    val boostLabel = R.string.boostLabel
    val boostMaxBonus = R.string.boostMaxBonus
    val boostMaxBonusPeltaRix = R.string.boostMaxBonusPeltaRix
}
