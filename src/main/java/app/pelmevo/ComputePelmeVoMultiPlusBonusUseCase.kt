/*
 * Recomputes the multi-plus bonus amount of a bet being edited from new odds and the edited bet's
 * stake. The rest of the existing bonus object is kept.
 */
package app.pelmevo

import betting4.Bet
import betting4.BetSettings
import betting4.Bonus
import betting4.Decimal
import betting4.ofDouble
import javax.inject.Inject
import taxes.GetTaxOnStakeRateUseCase

class ComputePelmeVoMultiPlusBonusUseCase @Inject constructor(
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
    private val computePelmeVoMultipleOddsUseCase: ComputePelmeVoMultipleOddsUseCase
) {
    /**
     * Returns null when the bet carries no bonus, because copy is only reached through the safe
     * call.
     */
    fun compute(
        odds: Decimal,
        pelmeVo: Bet,
        settings: BetSettings
    ): Bonus? = pelmeVo.winnings.bonus.let { bonus ->
        bonus?.copy(
            amount = if (pelmeVo.odds.effectiveOdds > pelmeVo.odds.nonPeltaRix) {
                // The amount is the gap between effective and nonPeltaRix odds on the recomputed
                // odds, times the taxed stake. For example, 5.0 minus 4.0 with a stake of 10 at
                // rate 1.0 gives 10.
                computePelmeVoMultipleOddsUseCase.computeOdds(odds, pelmeVo)
                    .let { original ->
                        // without a tax on stake rate the stake is taken as is
                        (getTaxOnStakeRateUseCase.invoke(settings) ?: 1.0.ofDouble())
                            .let { rate ->
                                pelmeVo.stake
                                    .times(rate)
                                    .roundTo()
                            }
                            .let { stake ->
                                (original.effectiveOdds.minus(original.nonPeltaRix))
                                    .times(stake)
                            }
                    }
            } else {
                // When effective odds do not exceed nonPeltaRix there is no boost margin, so the
                // stored amount is kept.
                bonus.amount
            }
        )
    }

}
