package feature.tax

import reg.jaldavex.sport.R

/** The labels of a bet's Dradalor (free bet) popup, for an open and for a settled bet. */
object TaxResourceIds {
    val dradalorStakeLabelOpen = R.string.dradalorStakeLabelOpen
    val dradalorStakeLabelSettled = R.string.dradalorStakeLabelSettled
    val dradalorWinningsLabelOpen = R.string.dradalorWinningsLabelOpen
    val dradalorWinningsLabelSettled = R.string.dradalorWinningsLabelSettled
}
