/*
 * Picks the insurance popup's title and body strings from the bet outcome, with a special-status
 * variant for open and won bets. Title and body come from two parallel when blocks that must stay
 * in step. Won without special status, Voided and Cashout yield empty strings for both.
 */
package app.evtavio.popup

import android.content.Context
import app.bet.BetOutcome
import app.bet.PagingRequest
import app.elvalix.hasSpecialSelectionStatus
import app.evtavio.viewstate.ItemViewState
import app.strings.StringResources

class InsuranceModalConverter(
    private val appContext: Context,
) {

    fun convert(
        bet: PagingRequest.Multiple,
    ): ItemViewState.InfoItemViewState.Insurance {
        val betReport = bet.report

        // For NotSet, special status replaces the open title; for Won, special status is the only
        // case with text, otherwise the title is empty.
        val title = when (betReport.result) {
            is BetOutcome.Canceled -> appContext.getString(StringResources.insuranceCanceledTitle)
            is BetOutcome.Lost -> appContext.getString(StringResources.insuranceLostTitle)
            is BetOutcome.Refunded -> appContext.getString(StringResources.insuranceRefundedTitle)
            is BetOutcome.NotSet -> when {
                bet.hasSpecialSelectionStatus() -> appContext.getString(StringResources.insuranceSpecialStatusTitle)
                else -> appContext.getString(StringResources.insuranceOpenTitle)
            }

            is BetOutcome.Won -> when {
                bet.hasSpecialSelectionStatus() -> appContext.getString(StringResources.insuranceSpecialStatusTitle)
                else -> ""
            }

            is BetOutcome.Voided -> ""
            is BetOutcome.Cashout -> ""
        }

        // Mirrors the title branches case for case so each outcome pairs a matching body; changing
        // one block without the other mismatches the popup.
        val body = when (betReport.result) {
            is BetOutcome.Canceled -> appContext.getString(StringResources.insuranceCanceledBody)
            is BetOutcome.Lost -> appContext.getString(StringResources.insuranceLostBody)
            is BetOutcome.Refunded -> appContext.getString(StringResources.insuranceRefundedBody)
            is BetOutcome.NotSet -> when {
                bet.hasSpecialSelectionStatus() -> appContext.getString(StringResources.insuranceSpecialStatusBody)
                else -> appContext.getString(StringResources.insuranceOpenBody)
            }

            is BetOutcome.Won -> when {
                bet.hasSpecialSelectionStatus() -> appContext.getString(StringResources.insuranceSpecialStatusBody)
                else -> ""
            }

            is BetOutcome.Voided -> ""
            is BetOutcome.Cashout -> ""
        }

        // Empty title and body are still wrapped, so callers get an Insurance item even for Voided
        // or Cashout.
        return ItemViewState.InfoItemViewState.Insurance(
            title = title,
            insuranceText = body,
        )
    }
}
