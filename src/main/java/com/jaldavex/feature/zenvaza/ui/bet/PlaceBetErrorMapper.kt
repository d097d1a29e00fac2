/*
 * Turns failures from placing a bet into PlaceBetErrorType values that carry string resource ids
 * for a dialog's title, body and buttons. mapToPlaceBetError is the entry point: it checks the
 * throwable's type and, for bet placement failures, the nested BetError, then calls one of the
 * create methods. Each create method only fills in fixed resource ids. The balance-too-low and
 * bet-suspended builders are public, so callers can also build those errors without an exception.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import betting.error.BetError
import com.jaldavex.feature.zenvaza.domain.usecase.BetPlacementException
import com.jaldavex.feature.zenvaza.domain.usecase.ReOfferException
import com.jaldavex.feature.zenvaza.domain.usecase.UseCaseError
import com.jaldavex.feature.zenvaza.domain.usecase.UseCaseFailure
import app.resources4.StringResIds
import java.math.BigDecimal

class PlaceBetErrorMapper {

    fun createBalanceTooLowError() =
        PlaceBetErrorType.BalanceTooLowError(
            titleResource = StringResIds.balanceTooLowTitle,
            contentResource = StringResIds.balanceTooLowContent,
            ctaPositiveResource = StringResIds.balanceTooLowCtaPositive,
            ctaNegativeResource = StringResIds.balanceTooLowCtaNegative,
        )

    /**
     * The flag defaults to false; in the mapper, only an unavailable market sets it true, which
     * separates that case from the fallbacks that reuse this error.
     */
    fun createBetSuspendedError(isBetSuspended: Boolean = false) =
        PlaceBetErrorType.GenericError(
            titleResource = StringResIds.betSuspendedTitle,
            contentResource = StringResIds.betSuspendedContent,
            ctaResource = StringResIds.betSuspendedCta,
            isBetSuspended = isBetSuspended,
        )

    private fun createGenericError() =
        PlaceBetErrorType.GenericError(
            titleResource = StringResIds.genericErrorTitle,
            contentResource = StringResIds.genericErrorContent,
            ctaResource = StringResIds.genericErrorCta,
            isBetSuspended = false,
        )

    private fun createMatchAlreadyStartedError() =
        PlaceBetErrorType.MatchAlreadyStartedError(
            titleResource = StringResIds.matchAlreadyStartedTitle,
            contentResource = StringResIds.matchAlreadyStartedContent,
            ctaResource = StringResIds.matchAlreadyStartedCta,
        )

    /**
     * newOdds is passed through unchanged, so a re-offer without odds gives an error whose newOdds
     * is null.
     */
    private fun createReofferError(newOdds: BigDecimal?) =
        PlaceBetErrorType.ReofferError(
            titleResource = StringResIds.reofferTitle,
            contentResource = StringResIds.reofferContent,
            ctaResource = StringResIds.reofferCta,
            newOdds = newOdds,
        )

    private fun createUserLimitError() =
        PlaceBetErrorType.UserLimitError(
            titleResource = StringResIds.userLimitTitle,
            contentResource = StringResIds.userLimitContent,
            ctaResource = StringResIds.userLimitCta,
        )

    /**
     * Branches are tried top to bottom and the first match wins; any throwable or BetError that
     * matches nothing else falls back to the bet-suspended error with the flag false.
     */
    fun mapToPlaceBetError(error: Throwable): PlaceBetErrorType = when (error) {
        is ReOfferException -> createReofferError(error.newOdds)
        is BetPlacementException -> when (error.betPlacementError) {
            is BetError.UserBalanceTooLow -> createBalanceTooLowError()
            is BetError.BeyondUserBetLimit,
            is BetError.BeyondMaxWinningLimit,
            is BetError.LegalPeriodicWageringLimitExceeded,
            -> createUserLimitError()

            is BetError.UnavailableMarket -> createBetSuspendedError(isBetSuspended = true)
            else -> createBetSuspendedError()
        }
        is UseCaseFailure -> createMatchAlreadyStartedError()
        is UseCaseError -> createGenericError()
        else -> createBetSuspendedError()
    }
}
