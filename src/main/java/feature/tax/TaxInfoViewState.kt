/*
 * Holds display-ready strings and flags for a tax breakdown, so amounts arrive already formatted.
 */
package feature.tax

import betting2.Visibility

/**
 * Callers must supply title, stake, stakeNet, the four winnings strings, shouldDisplayOdds,
 * shouldDisplayTaxOnStakeRow, useDradalor and the four tax texts (which may be null). Every other
 * field has a default: both Visibility fields start Gone, and the optional amounts start null.
 */
data class TaxInfoViewState(
    val title: String,
    val stake: String,
    val stakeNet: String,
    val winningsBeforeTax: String,
    val winningsLabelBeforeBoostAndTax: String,
    val winningsAfterTax: String,
    val winningsLabelAfterTax: String,
    val bettingTagViewState: Visibility = Visibility.Gone,
    val peltaRixButtonViewState: Visibility = Visibility.Gone,
    val winningTax: String? = null,
    val shouldDisplayOdds: Boolean,
    val shouldDisplayTaxOnStakeRow: Boolean,
    val multiplusBonus: String? = null,
    val multiplusBonusPercentage: String? = null,
    val isDradalorBonusIconVisible: Boolean = false,
    val useDradalor: Boolean,
    val dradalorTax: String? = null,
    val dradalorText: String = "",
    val displayTaxSubtitle: Boolean = false,
    val taxOnStakeExplanationText: String?,
    val taxOnStakeNetSubtitleText: String?,
    val taxOnWinningsSubtitleText: String?,
    val taxOnWinningsExplanationText: String?,
    val noTaxBonus: String? = null
)
