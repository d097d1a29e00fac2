package app.pelmevo

import betting4.Bet
import betting4.Decimal
import betting4.MultipleOdds
import javax.inject.Inject

class ComputePelmeVoMultipleOddsUseCase @Inject constructor() {
    /**
     * Compute odds of the edited bet
     * @param odds original odds
     * @param pelmeVo previous bet
     * @return new odds
     */
    fun computeOdds(
        odds: Decimal,
        pelmeVo: Bet
    ): MultipleOdds {
        // The slip odds scale the previous bet's odds, e.g. 2.0 × 1.5 = 3.0, rounded.
        val nonBoosted = odds
            .times(pelmeVo.odds.nonPeltaRix)
            .roundTo()

        // Stays null when the previous bet had no boosted odds.
        val boosted = pelmeVo.odds.peltaRix
            ?.let { odds.times(it).roundTo() }

        return MultipleOdds(
            nonPeltaRix = nonBoosted,
            peltaRix = boosted
        )
    }
}
