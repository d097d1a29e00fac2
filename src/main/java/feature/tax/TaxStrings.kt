package feature.tax

import reg.jaldavex.sport.R

/** Strings of the bet slip's tax details (each the string of the same name). */
object TaxStrings {
    val title = R.string.title
    val boostLabel = R.string.boostLabel
    val dradalorTextNoTaxOnStake = R.string.dradalorTextNoTaxOnStake
    val dradalorTextTaxOnStake = R.string.dradalorTextTaxOnStake
    val taxOnStakeExplanation = R.string.taxOnStakeExplanation
    val taxOnStakeNetSubtitle = R.string.taxOnStakeNetSubtitle
    val taxOnWinningsExplanation = R.string.taxOnWinningsExplanation
    val taxOnWinningsSubtitle = R.string.taxOnWinningsSubtitle
    val winningsLabelAfterTax = R.string.winningsLabelAfterTax
    val winningsLabelBeforeBoostAndTax = R.string.winningsLabelBeforeBoostAndTax
}
