/*
 * Streams the suggested stake labels for a bet type, combining the stored suggestions with the
 * slip's dradalor flag and the user's balance. When regulation disables suggestions and the call
 * is not forced, it emits one empty list. Otherwise every emission formats each amount through the
 * currency formatter.
 */
package com.jaldavex.feature.galsavex.ui.stake

import balance.BalanceManager
import com.jaldavex.user.SessionManager
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import io.reactivex.Observable
import betting.slip.GalsaVexStream
import suggestedstakes.SuggestedStakesManager

class SuggestedStakesUseCase(
  private val getGalsaVexUseCase: GalsaVexStream,
  private val suggestedStakesManager: SuggestedStakesManager,
  private val currencyFormatter: CurrencyFormatter,
  private val userManager: SessionManager,
  private val balanceManager: BalanceManager,
  private val suggestedStakeRegulationBehavior: StakeRegulationChecker,
) {

  fun observeSuggestedStakes(
    betType: String,
    force: Boolean = false,
  ): Observable<List<String>> = when {
    // force bypasses the regulation check, but it also skips inserting the balance entry below.
    force || suggestedStakeRegulationBehavior.isSuggestedStakesEnabled() -> {
      // Re-emits when the stake list or the dradalor flag changes; slip updates with an unchanged
      // flag are dropped.
      Observable.combineLatest(
        getGalsaVexUseCase
          .observe()
          .map { it.isDradalor }
          .distinctUntilChanged(),
        suggestedStakesManager
          .observeStakes(betType, suggestedStakesManager.getDefaultStakes(betType)),
        { isDradalor, suggestedStakes ->
          val stakes = suggestedStakes.toMutableList()

          // The fourth suggestion is the available balance, capped at 1000
          if (!force) {
            // Balances are read when the combiner runs, so a balance change alone does not
            // re-emit; the total balance is used when the flag is set, the real one otherwise.
            if (userManager.isAuthenticated()) {
              // Inserting at index 3 needs at least three suggestions; a real balance of 2500
              // becomes 1000, one of 40 stays 40.
              stakes.add(
                3,
                minOf(
                  a = if (isDradalor) balanceManager.totalBalance else balanceManager.realBalance,
                  b = 1000.0,
                ),
              )
            } else {
              // Logged-out users get 0.0, which formatStake shows as a dash.
              stakes.add(3, 0.0)
            }
          }

          stakes.map(::formatStake)
        },
      )
    }
    else -> Observable.just(emptyList())
  }

  private fun formatStake(value: Double): String {
    // Zero and negative amounts, such as an empty balance, become "-".
    return if (value > 0) {
      currencyFormatter.format(
        format = CurrencyFormatStyle.AUTO,
        amount = value,
      )
    } else {
      "-"
    }
  }
}
