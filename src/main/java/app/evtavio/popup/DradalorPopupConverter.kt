/*
 * Reads only the report's outcome, formats three currency amounts through the injected formatter
 * and chooses open or settled labels, so the whole popup turns on whether the outcome is still
 * NotSet. The title, body and footer amounts are built independently and only meet in the returned
 * view state.
 */
package app.evtavio.popup

import android.content.Context
import app.bet.BetOutcome
import app.bet.BetReport
import app.extensions.roundHalfUp
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import feature.tax.DradalorViewState
import feature.tax.TaxResourceIds

/**
 * Builds the dradalor popup: the bet value as title, the stake as a deduction, and the winnings as
 * footer.
 */
class DradalorPopupConverter(
    private val appContext: Context,
    private val scale: Int,
    private val currencyFormatter: CurrencyFormatter,
) {
    fun convert(betReport: BetReport): DradalorViewState {
        val result = betReport.result
        val isNotSet = result is BetOutcome.NotSet

        // The product is computed in Double, then converted and rounded half up to scale digits;
        // for example odds 1.333 and stake 3.0 give about 3.999, which becomes 4.00 at scale 2.
        val betValue = (result.odds * result.stake).toBigDecimal().roundHalfUp(scale)
        val formattedBetValue = currencyFormatter.formatBigDecimal(CurrencyFormatStyle.AUTO, betValue)
        // The stake is shown as a deduction by putting "- " before the formatted amount, not by
        // negating the number.
        val formattedDradalorStake = "- %s".format(currencyFormatter.format(CurrencyFormatStyle.AUTO, result.stake))

        val bottomTitle = appContext.getString(
            if (isNotSet) TaxResourceIds.dradalorStakeLabelOpen else TaxResourceIds.dradalorStakeLabelSettled,
        )

        // The when has no else, so a new outcome type must get a branch here; Lost always shows
        // zero, and NotSet shows potential rather than actual winnings.
        val nWinnings = when (result) {
            is BetOutcome.NotSet -> result.potentialWinnings
            is BetOutcome.Lost -> 0.0
            is BetOutcome.Won -> result.winnings
            is BetOutcome.Voided -> result.winnings
            is BetOutcome.Canceled -> result.winnings
            is BetOutcome.Cashout -> result.winnings
            is BetOutcome.Refunded -> result.winnings
        }.run {
            currencyFormatter.format(CurrencyFormatStyle.AUTO, this)
        }

        val footerTitle = appContext.getString(
            if (isNotSet) TaxResourceIds.dradalorWinningsLabelOpen else TaxResourceIds.dradalorWinningsLabelSettled,
        )

        return DradalorViewState(
            title = formattedBetValue,
            body = formattedDradalorStake,
            bodySubTitle = bottomTitle,
            footer = nWinnings,
            footerSubTitle = footerTitle,
        )
    }
}
