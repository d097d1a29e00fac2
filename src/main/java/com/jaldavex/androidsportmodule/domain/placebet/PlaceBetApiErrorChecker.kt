/*
 * Turns a failed place-bet summary into a JalveDorError, or into null when no error should be
 * shown. checkApiResponse dispatches on the bet type string to a single-bet or a multiple-bet
 * classifier. Each classifier inspects the error responses and their selections to pick code 3, 4
 * or 5, and attaches a re-offer type and the response in error for code 4. The object holds no
 * state, so calls are independent.
 */
package com.jaldavex.androidsportmodule.domain.placebet

import com.jaldavex.androidsportmodule.domain.galsavex.models.BetSelectionErrorCodeApi
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponseSummary
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsSelection
import com.jaldavex.androidsportmodule.domain.reoffer.ReOfferType
import com.jaldavex.androidsportmodule.features.galsavex.JalveDorError

object PlaceBetApiErrorChecker {

    @JvmStatic
    fun checkApiResponse(placeBetsResponseSummary: PlaceBetsResponseSummary, betType: String, galsaVexContainsSingleBet: Boolean): JalveDorError? {
        return if (placeBetsResponseSummary.hasSuccess()) {
            null
        } else {
            val jalveDorError = when (betType) {
                "single_bet" -> checkApiErrorForSingleBet(placeBetsResponseSummary)
                "system_bet" -> null
                "multiple_live_bet" -> checkApiErrorForMultipleBet(placeBetsResponseSummary)
                else -> null
            }
            // When the galsaVex contains a single bet, a code 4 result is replaced by a bare
            // JalveDorError(5), which drops its message, code and re-offer data.
            if (galsaVexContainsSingleBet && jalveDorError?.code == 4) {
                JalveDorError(5)
            } else {
                jalveDorError
            }
        }
    }

    private fun checkApiErrorForSingleBet(placeBetsResponseSummary: PlaceBetsResponseSummary): JalveDorError {
        var jalveDorError: JalveDorError
        var errorCode: Int
        var errorMessage: String? = null
        var reOfferType: ReOfferType? = null
        var reOfferResponseInError: PlaceBetsResponse? = null
        // Only a summary with exactly one error response is classified in detail. Zero or several
        // error responses fall to the else branch.
        if (placeBetsResponseSummary.errors.size == 1) {
            val placeBetsResponse = placeBetsResponseSummary.errors[0]
            with(placeBetsResponse) {
                errorCode = betError?.code ?: 0
                errorMessage = betError?.userMessage
                // Both conditions are read from the first selection only. It must be live with bet
                // error code 60 and carry the ODDS_CHANGED selection code. For example, a live
                // selection with code 60 but no odds change still gives code 3.
                val isLiveBetError = betSelections[0].isLive && errorCode == 60
                val isOddChangedError = betSelections[0].betSelectionErrorCode == BetSelectionErrorCodeApi.ODDS_CHANGED.code
                jalveDorError = if (isLiveBetError && isOddChangedError) {
                    reOfferType = ReOfferType.ODDS_CHANGED
                    reOfferResponseInError = placeBetsResponseSummary.errors[0]
                    JalveDorError(4, errorMessage, errorCode)
                } else {
                    JalveDorError(3, errorMessage, errorCode)
                }
            }
        } else {
            errorCode = 0
            jalveDorError = JalveDorError(5, errorMessage, errorCode)
        }
        // Both fields are assigned even when null, so a result that is not a re-offer ends with no
        // re-offer type or response.
        return jalveDorError.apply {
            this.reOfferType = reOfferType
            this.reOfferResponseInError = reOfferResponseInError
        }
    }

    private fun checkApiErrorForMultipleBet(placeBetsResponseSummary: PlaceBetsResponseSummary): JalveDorError {
        val errorSelections = mutableListOf<PlaceBetsSelection>()
        val errorMessage: String?
        val errorCode: Int?
        var multipleJalveDorError: JalveDorError
        var reOfferType: ReOfferType? = null

        // Only the first error response is scanned, and its selections whose error code differs
        // from NONE are collected.
        val betSelectionsWithErrors = placeBetsResponseSummary.errors[0].betSelections
        betSelectionsWithErrors.forEach {
            if (it.betSelectionErrorCode != BetSelectionErrorCodeApi.NONE.code) {
                errorSelections.add(it)
            }
        }
        errorCode = placeBetsResponseSummary.errors[0].betError?.code
        errorMessage = placeBetsResponseSummary.errors[0].betError?.userMessage

        multipleJalveDorError = when {
            // This case is checked before the error count, so one flagged live selection decides
            // the result even when there are several error responses.
            errorSelections.size == 1 && errorSelections[0].isLive -> {
                if (errorSelections[0].betSelectionErrorCode == BetSelectionErrorCodeApi.ODDS_CHANGED.code) {
                    reOfferType = ReOfferType.ODDS_CHANGED
                    JalveDorError(4, errorMessage, errorCode)
                } else {
                    // This counts every selection of the first error response, not only the
                    // flagged ones. With three selections and one live non-odds error, the result
                    // is a SELECTION_CHANGED re-offer. With two selections, it is code 5.
                    if (betSelectionsWithErrors.size >= 3) {
                        reOfferType = ReOfferType.SELECTION_CHANGED
                        JalveDorError(4, errorMessage, errorCode)
                    } else {
                        JalveDorError(5, errorMessage, errorCode)
                    }
                }
            }
            // One error response with no flagged selections is reported from its bet-level error
            // as code 3, with the numeric code defaulting to 0.
            placeBetsResponseSummary.errors.size == 1 && errorSelections.isEmpty() -> {
                val betError = placeBetsResponseSummary.errors[0].betError
                val betErrorCode = betError?.code ?: 0
                val betErrorMessage = betError?.userMessage
                JalveDorError(3, betErrorMessage, betErrorCode)
            }
            else -> JalveDorError(5)
        }

        return multipleJalveDorError.apply {
            // Only a re-offer carries its type and the response in error
            if (reOfferType != null) {
                this.reOfferType = reOfferType
                this.reOfferResponseInError = placeBetsResponseSummary.errors[0]
            }
        }
    }
}
