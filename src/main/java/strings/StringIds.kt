/*
 * Holds the string resource ids of the bet slip's recap, re-offer and balance error, each field
 * named like its resource.
 */
package strings

import reg.jaldavex.sport.R

/**
 * String resources of the bet slip's recap, re-offer and balance error.
 */
object StringIds {
    /**
     * Singular and plural titles are separate resources, so callers choose betPlacedTitle or
     * betsPlacedTitle, and stakeTitle or stakesTitle, themselves.
     */
    val betPlacedTitle = R.string.betPlacedTitle
    val betsPlacedTitle = R.string.betsPlacedTitle
    /**
     * The boostRecap fields are separate pieces, kept as individual resources.
     */
    val boostRecapBoost = R.string.boostRecapBoost
    val boostRecapIncluded = R.string.boostRecapIncluded
    val boostRecapPl = R.string.boostRecapPl
    val boostRecapPrefix = R.string.boostRecapPrefix
    val boostRecapSeparator = R.string.boostRecapSeparator
    val depositNeededTitle = R.string.depositNeededTitle
    val insufficientBalanceMessage = R.string.insufficientBalanceMessage
    val insuredBetPlacedTitle = R.string.insuredBetPlacedTitle
    val laterButton = R.string.laterButton
    val makeDepositButton = R.string.makeDepositButton
    val potentialWinnings = R.string.potentialWinnings
    val reofferOddsChangedTitle = R.string.reofferOddsChangedTitle
    val reofferTitle = R.string.reofferTitle
    val stakeTitle = R.string.stakeTitle
    val stakesTitle = R.string.stakesTitle
}
