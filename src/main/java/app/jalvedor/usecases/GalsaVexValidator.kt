/*
 * Maps a combined bet to a single BetValidationError through one ordered when expression, where
 * the first true condition decides. Checks run from selection status, through bonus and
 * combinability rules, to odds limits and finally stake limits. The isSystem flag picks
 * systemStake over multipleStake for both stake checks, and bet may be null for checks made before
 * a bet exists.
 */
package app.jalvedor.usecases

import betting4.Bet
import betting4.BetSettings
import betting4.BetValidationError
import betting4.BetValidationError.DRADALOR_ODDS_TOO_LOW
import betting4.BetValidationError.MULTIPLE_ALL_SELECTIONS_CLOSED
import betting4.BetValidationError.MULTIPLE_ALL_SELECTIONS_SUSPENDED
import betting4.BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION
import betting4.BetValidationError.MULTIPLE_NOT_COMBINABLE
import betting4.BetValidationError.MULTIPLE_SINGLE_ONLY
import betting4.BetValidationError.ODDS_TOO_HIGH
import betting4.BetValidationError.ODDS_TOO_LOW
import betting4.BetValidationError.OK
import betting4.BetValidationError.STAKE_IS_NULL
import betting4.BetValidationError.STAKE_TOO_LOW
import betting4.GalsaVex
import betting4.Decimal
import betting4.hasFlaggedSelection
import betting4.hasMoreThan
import betting4.allClosed
import betting4.allSuspended
import betting4.isBlocked
import betting4.qualifiesForBonus
import betting4.passesSettingsFilter
import betting4.zeroAmount

public class GalsaVexValidator {

  public fun validate(
    galsaVex: GalsaVex,
    odds: Decimal,
    settings: BetSettings,
    isSystem: Boolean = false,
    bet: Bet? = null,
  ): BetValidationError {

    // Order matters: a bet that is both all suspended and under the minimum odds reports
    // MULTIPLE_ALL_SELECTIONS_SUSPENDED, never ODDS_TOO_LOW.
    return when {

      galsaVex.allSuspended() -> {
        MULTIPLE_ALL_SELECTIONS_SUSPENDED
      }

      galsaVex.allClosed() -> {
        MULTIPLE_ALL_SELECTIONS_CLOSED
      }

      // When qualifiesForBonus is false, the result is MULTIPLE_LESS_THAN_TWO_VALID_SELECTION,
      // even if the odds and stake are fine.
      galsaVex.qualifiesForBonus(bet, settings).not() ->
        MULTIPLE_LESS_THAN_TWO_VALID_SELECTION

      // Blocked combinations and too many selections share one error, so callers cannot tell them
      // apart.
      galsaVex.isBlocked(bet) ||
        galsaVex.hasMoreThan(settings.maximumNumberOfSelections, bet) ->
        MULTIPLE_NOT_COMBINABLE

      // Needs an existing bet. A bet with the no-tax-on-stake bonus flag is refused if any
      // selection passes the settings filter.
      bet != null &&
        bet.winnings.hasNoTaxOnStakeBonus &&
        galsaVex.selections.any { it.passesSettingsFilter(settings) }
      ->
        MULTIPLE_NOT_COMBINABLE

      galsaVex.hasFlaggedSelection() ->
        MULTIPLE_SINGLE_ONLY

      // The maximum odds check comes before both minimums, so odds above the maximum never reach
      // them.
      odds > settings.combinedBetMaximumOdds ->
        ODDS_TOO_HIGH

      // The dradalor minimum applies only when configured and is checked before the general
      // minimum, so a dradalor below both reports DRADALOR_ODDS_TOO_LOW.
      galsaVex.isDradalor &&
        settings.minimumDradalorOddsLimit.let { limit -> limit != null && odds < limit } ->
        DRADALOR_ODDS_TOO_LOW

      odds < settings.minimumOddsLimit ->
        ODDS_TOO_LOW

      (if (isSystem) galsaVex.systemStake else galsaVex.multipleStake) <= zeroAmount ->
        STAKE_IS_NULL

      // Only applies when a minimum stake is configured. A stake of zero or less was already
      // reported as STAKE_IS_NULL above.
      settings.minimumStakeAmount != null &&
        (if (isSystem) galsaVex.systemStake else galsaVex.multipleStake) < settings.minimumStakeAmount!!
      ->
        STAKE_TOO_LOW

      else -> OK
    }
  }
}
