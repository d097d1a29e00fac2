/*
 * Computes a minimum odds figure for slips that have insurance settings. It takes the plain
 * multiplied odds from ComputeMultipleOddsUseCase and subtracts, for each valid selection and each
 * valid combi, its odds scaled by one plus the insurance margin, minus one. Without insurance
 * settings the result is emptyAmount.
 */
package app.jalvedor.usecases

import betting4.BetSettings
import betting4.GalsaVex
import betting4.Decimal
import betting4.MyCombiStatus
import betting4.emptyAmount
import betting4.getValidSelections
import betting4.ofDouble
import betting4.ofInt
import betting4.zeroAmount

class ComputeMinimumOddsUseCase(
    private val computeMultipleOddsUseCase: ComputeMultipleOddsUseCase
) {

    fun computeMinimumOdds(
        galsaVex: GalsaVex,
        settings: BetSettings
    ): Decimal {
        val insuranceSettings = settings.insuranceBetSettings

        return insuranceSettings?.let {
            val computedOdds = computeMultipleOddsUseCase.compute(
                galsaVex = galsaVex,
                settings = settings,
                insuredOdds = null
            ).nonPeltaRix

            // Each item adds (1 + margin) × odds − 1. With margin 0.1 and no combis, a 2.0 and a
            // 3.0 selection add 1.2 and 2.3, so a product of 6.0 gives 6.0 − 3.5 = 2.5 before
            // rounding.
            val insuranceMargin = it.margin.ofDouble().roundTo(10)

            val selectionsOdds = galsaVex.getValidSelections(false, settings)
                .fold(zeroAmount) { acc, selection ->
                    acc.plus(
                        DEFAULT_ODDS.plus(insuranceMargin)
                            .times(selection.odds)
                    ).minus(DEFAULT_ODDS)
                }

            val combisOdds = galsaVex.myCombis
                .filter { it.status == MyCombiStatus.MyCombiValid }
                .fold(zeroAmount) { acc, myCombi ->
                    acc.plus(
                        DEFAULT_ODDS.plus(insuranceMargin)
                            .times(myCombi.odds)
                    ).minus(DEFAULT_ODDS)
                }
            computedOdds.minus(selectionsOdds.plus(combisOdds)).roundTo()
        } ?: emptyAmount
    }

    private companion object {
        private val DEFAULT_ODDS = 1.ofInt().roundTo(10)
    }
}
