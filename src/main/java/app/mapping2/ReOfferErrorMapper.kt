/*
 * Turns the error code of a re-offer DTO into a BetError by finding the BetErrorCode entry with
 * the same errorCode. An unknown code gives null. A few variants carry a value taken from the
 * DTO's stake or odds, with 0.0 when it is missing. The rest are parameterless and reached through
 * INSTANCE.
 */
package app.mapping2

import betting.error.BetError
import betting.error.BetErrorCode
import betting.error.ReOfferBetPlacementDto

class ReOfferErrorMapper {

	fun mapError(error: ReOfferBetPlacementDto): BetError? {
		// firstOrNull scans entries in declaration order, so if two entries shared an errorCode
		// the earlier one would win.
		val errorcode = BetErrorCode.entries.firstOrNull { it.errorCode == error.errorCode }
		return when (errorcode) {
			// A code that matches no entry gives null rather than UnmanagedError.
			null -> null
			// Only limit errors carry a value, and it is the stake from the DTO (0.0 when absent), not a
			// limit amount.
			BetErrorCode.BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT -> {
				BetError.BeyondMaxStakeLimitWithAllowedMaxAmount(
					error.stake ?: 0.0
				)
			}

			// Same stake fallback: a missing stake gives BeyondUserBetLimit(0.0).
			BetErrorCode.BEYOND_USER_BET_LIMIT -> {
				BetError.BeyondUserBetLimit(error.stake ?: 0.0)
			}

			// The odds-based errors carry error.odds instead of the stake.
			BetErrorCode.COMBINED_ODDS_TOO_HIGH -> BetError.CombinedOddsTooHigh(
				error.odds ?: 0.0
			)

			BetErrorCode.BELOW_CURRENCY_MIN_BET_LIMIT -> BetError.BelowCurrencyMinBetLimit(
				error.stake ?: 0.0
			)

			BetErrorCode.BELOW_ODDS_PER_ADDED_SELECTION -> BetError.BelowOddsPerAddedSelection(
				error.odds ?: 0.0
			)

			BetErrorCode.MONTHLY_LOSS_WAGERING_LIMIT_EXCEEDED -> BetError.MonthlyLossWageringLimitExceeded(
				error.stake ?: 0.0
			)

			// From here on the mapping ignores the DTO's stake and odds entirely.
			BetErrorCode.UNMANAGED_ERROR -> BetError.UnmanagedError.INSTANCE
			BetErrorCode.INCONSISTENT_BET_REQUEST -> BetError.InconsistentBetRequest.INSTANCE
			BetErrorCode.SELECTION_ODDS_CHANGED -> BetError.SelectionOddsChanged.INSTANCE
			BetErrorCode.UNAVAILABLE_MARKET -> BetError.UnavailableMarket.INSTANCE
			BetErrorCode.LIVE_MATCH_UNDISPLAYED -> BetError.LiveMatchUndisplayed.INSTANCE
			BetErrorCode.BEYOND_MAX_STAKE_LIMIT -> BetError.BeyondMaxStakeLimit.INSTANCE
			BetErrorCode.SELECTIONS_NOT_COMBINABLE -> BetError.SelectionsNotCombinable.INSTANCE
			BetErrorCode.BEYOND_MAX_WINNING_LIMIT -> BetError.BeyondMaxWinningLimit.INSTANCE
			BetErrorCode.BELOW_ODDS_MIN_LIMIT -> BetError.BelowOddsMinLimit.INSTANCE
			BetErrorCode.LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED -> BetError.LegalPeriodicWageringLimitExceeded.INSTANCE
			BetErrorCode.USER_CANNOT_BET -> BetError.UserCannotBet.INSTANCE
			BetErrorCode.USER_BALANCE_TOO_LOW -> BetError.UserBalanceTooLow.INSTANCE
			BetErrorCode.PLGA_POTENTIAL_WINNINGS_BELOW_STAKE -> BetError.PLGAPotentialWinningsBelowStake.INSTANCE
			BetErrorCode.PLGA_UNSAFE_USER_LIMIT_EXCEEDED -> BetError.PLGAUnsafeUserLimitExceeded.INSTANCE
			BetErrorCode.USER_LIMITS_NOT_SET -> BetError.UserLimitsNotSet.INSTANCE
			BetErrorCode.INSURANCE_NOT_AVAILABLE -> BetError.InsuranceNotAvailable.INSTANCE
		}
	}
}
