package app.mapping2

import betting.error.BetError
import betting.error.BetErrorCode
import betting.error.ReOfferBetPlacementDto
import result.ErrorMessageFormatter

class ReOfferErrorMapper {

	/**
	 * Returns null when the code matches no BetErrorCode entry, so callers must handle unknown
	 * codes themselves.
	 */
	fun mapError(error: ReOfferBetPlacementDto): BetError? {
		// This is a linear scan in declaration order, so if two entries share an errorCode the
		// earlier-declared one wins.
		val errorcode = BetErrorCode.entries.firstOrNull { it.errorCode == error.errorCode }
		return when (errorcode) {
			null -> null
			// Only limit errors carry a value, and it is the formatted stake from the DTO, not a
			// limit amount.
			BetErrorCode.BEYOND_MAX_STAKE_LIMIT_WITH_ALLOWED_MAX_AMOUNT -> {
				BetError.BeyondMaxStakeLimitWithAllowedMaxAmount(
					ErrorMessageFormatter.format(
						error.stake
					)
				)
			}

			BetErrorCode.BEYOND_USER_BET_LIMIT -> {
				BetError.BeyondUserBetLimit(ErrorMessageFormatter.format(error.stake))
			}

			// The odds-based errors format error.odds instead of the stake.
			BetErrorCode.COMBINED_ODDS_TOO_HIGH -> BetError.CombinedOddsTooHigh(
				ErrorMessageFormatter.format(
					error.odds
				)
			)

			BetErrorCode.BELOW_CURRENCY_MIN_BET_LIMIT -> BetError.BelowCurrencyMinBetLimit(
				ErrorMessageFormatter.format(error.stake)
			)

			BetErrorCode.BELOW_ODDS_PER_ADDED_SELECTION -> BetError.BelowOddsPerAddedSelection(
				ErrorMessageFormatter.format(error.odds)
			)

			BetErrorCode.MONTHLY_LOSS_WAGERING_LIMIT_EXCEEDED -> BetError.MonthlyLossWageringLimitExceeded(
				ErrorMessageFormatter.format(error.stake)
			)

			// The remaining codes carry no payload. The when is exhaustive with no else, so a new
			// BetErrorCode entry will not compile until it is mapped here.
			BetErrorCode.UNMANAGED_ERROR -> BetError.UnmanagedError
			BetErrorCode.INCONSISTENT_BET_REQUEST -> BetError.InconsistentBetRequest
			BetErrorCode.SELECTION_ODDS_CHANGED -> BetError.SelectionOddsChanged
			BetErrorCode.UNAVAILABLE_MARKET -> BetError.UnavailableMarket
			BetErrorCode.LIVE_MATCH_UNDISPLAYED -> BetError.LiveMatchUndisplayed
			BetErrorCode.BEYOND_MAX_STAKE_LIMIT -> BetError.BeyondMaxStakeLimit
			BetErrorCode.SELECTIONS_NOT_COMBINABLE -> BetError.SelectionsNotCombinable
			BetErrorCode.BEYOND_MAX_WINNING_LIMIT -> BetError.BeyondMaxWinningLimit
			BetErrorCode.BELOW_ODDS_MIN_LIMIT -> BetError.BelowOddsMinLimit
			BetErrorCode.LEGAL_PERIODIC_WAGERING_LIMIT_EXCEEDED -> BetError.LegalPeriodicWageringLimitExceeded
			BetErrorCode.USER_CANNOT_BET -> BetError.UserCannotBet
			BetErrorCode.USER_BALANCE_TOO_LOW -> BetError.UserBalanceTooLow
			BetErrorCode.PLGA_POTENTIAL_WINNINGS_BELOW_STAKE -> BetError.PLGAPotentialWinningsBelowStake
			BetErrorCode.PLGA_UNSAFE_USER_LIMIT_EXCEEDED -> BetError.PLGAUnsafeUserLimitExceeded
			BetErrorCode.USER_LIMITS_NOT_SET -> BetError.UserLimitsNotSet
			BetErrorCode.INSURANCE_NOT_AVAILABLE -> BetError.InsuranceNotAvailable
		}
	}
}
