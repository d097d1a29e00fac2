/*
 * Turns a slip's valid selections and combis into two odds figures: a plain one, which is the
 * product of all odds or the supplied insured odds for an insured slip, and an optional boosted
 * one. compute picks the valid items and fixes the plain figure. It then hands the items and that
 * figure to computeOdds, which splits the items into boostable and non-boostable groups.
 * computeOdds asks BonusPercentageFinder for a bonus step and PeltaRixCalculator for each boosted
 * odd, then multiplies everything back together. Nothing is stored between calls.
 */
package app.jalvedor.usecases

import betting4.BetSettings
import betting4.GalsaVex
import betting4.Decimal
import betting4.MultipleOdds
import betting4.MyCombi
import betting4.MyCombiStatus
import betting4.Selection
import betting4.getValidSelections
import betting4.isInsuranceEligible
import betting4.isMultiplusEligible
import betting4.ofDouble

/**
 * Compute a multiplied and a boosted odd.
 */
class ComputeMultipleOddsUseCase(
    private val getBonusPercentageUseCase: BonusPercentageFinder,
    private val computeSelectionPeltaRixUseCase: PeltaRixCalculator
) {

    /**
     * Null means no boost: dradalor slips, the noPeltaRix flag, multi boost turned off, insured
     * slips, a missing boost template, too few boostable items or no matching bonus step.
     */
    private fun computeOdds(
        galsaVex: GalsaVex,
        selectionIds: List<Selection>,
        combiIds: List<MyCombi>,
        isDradaLor: Boolean,
        betSettings: BetSettings,
        isMultiPeltaRixEnabled: Boolean,
        noPeltaRix: Boolean,
        calculatedOdds: Decimal,
        insured: Boolean
    ): Decimal? {
        val platformBoostTemplate = betSettings.boostTemplate

        return if (!isDradaLor &&
            !noPeltaRix &&
            isMultiPeltaRixEnabled &&
            !insured &&
            platformBoostTemplate != null
        ) {
            // Selections qualify through isMultiplusEligible and combis through
            // isInsuranceEligible. The same predicates with filterNot below pick the items that
            // are multiplied at their own odds.
            val selectionMatchesBoostable = selectionIds
                .filter { it.isMultiplusEligible(betSettings) }
            val myCombiBoostable = combiIds
                .filter { it.isInsuranceEligible(galsaVex, betSettings) }
            // allOdds holds only the boostable odds and is passed unchanged to every boostOdds
            // call, together with the full calculatedOdds.
            val allOdds =
                selectionMatchesBoostable.map { it.odds } + myCombiBoostable.map { it.odds }
            val matchesForBoosted = selectionMatchesBoostable.size + myCombiBoostable.size
            // With minNumberOfSelection 3, two boostable selections and no boostable combi give
            // null, even when non-boostable items make the slip larger.
            if (matchesForBoosted < platformBoostTemplate.minNumberOfSelection) {
                null
            } else {
                // Counts only the live items among the boostable ones and passes that count to
                // findBestBonusStep with the boostable count. A null step makes the whole result
                // null.
                val liveBetCount = selectionMatchesBoostable.count { it.event.isLive } +
                        myCombiBoostable.count { it.isLive }

                getBonusPercentageUseCase.findBestBonusStep(
                    matchesForBoosted,
                    betSettings,
                    liveBetCount
                )?.let { finalBonusPercentage ->
                    val boostedCombis = myCombiBoostable.fold(1.0.ofDouble()) { acc, myCombi ->
                        acc.times(
                            computeSelectionPeltaRixUseCase.boostOdds(
                                myCombi.odds,
                                finalBonusPercentage,
                                allOdds,
                                calculatedOdds
                            )
                        )
                    }
                    val nonBoostedCombis = combiIds
                        .filterNot { it.isInsuranceEligible(galsaVex, betSettings) }
                        .fold(1.0.ofDouble()) { acc, myCombi ->
                            acc.times(myCombi.odds)
                        }
                    val nonBoostedMatches = selectionIds
                        .filterNot { it.isMultiplusEligible(betSettings) }
                        .fold(1.0.ofDouble()) { acc, selection ->
                            acc.times(selection.odds)
                        }
                    val boostedMatches = selectionMatchesBoostable.fold(1.0.ofDouble()) { acc, selection ->
                        acc.times(
                            computeSelectionPeltaRixUseCase.boostOdds(
                                selection.odds,
                                finalBonusPercentage,
                                allOdds,
                                calculatedOdds
                            )
                        )
                    }
                    // Each of the four products is 1.0 when its group is empty, and rounding
                    // happens once at the end. For example, a non-boosted 2.0 with boosted 1.6 and
                    // 1.1 gives 3.52.
                    nonBoostedCombis.times(boostedCombis)
                        .times(nonBoostedMatches)
                        .times(boostedMatches)
                        .roundTo()
                }
            }
        } else {
            null
        }
    }

    /**
     * Multiplies the odds of all given combis and selections, starting from 1.0. Empty lists give
     * 1.0, and odds 1.5, 2.0 and 3.0 give 9.0. The result is rounded only outside PelmeVo mode.
     */
    private fun multiplyOdds(
        selectionIds: List<Selection>,
        combiIds: List<MyCombi>,
        isPelmeVo: Boolean
    ): Decimal {
        val multipliedOdds = combiIds
            .fold(1.0.ofDouble()) { acc, event ->
                acc.times(event.odds)
            }
            .times(
                selectionIds.fold(1.0.ofDouble()) { acc, event ->
                    acc.times(event.odds)
                }
            )
        return if (isPelmeVo) multipliedOdds
        else multipliedOdds.roundTo()
    }

    fun compute(
        galsaVex: GalsaVex,
        settings: BetSettings,
        insuredOdds: Decimal?,
        isMultiPeltaRixEnabled: Boolean = false,
        isPelmeVo: Boolean = false
    ): MultipleOdds {
        // The isPelmeVo flag is forwarded both to getValidSelections and to multiplyOdds.
        val validSelections = galsaVex.getValidSelections(isPelmeVo, settings)
        val validCombis = galsaVex.myCombis
            .filter { it.status == MyCombiStatus.MyCombiValid }
            .filterNot {
                // In edit mode, combis below pelmeVoMinimumOddsPerAddedSelection are dropped; a
                // null setting drops none.
                isPelmeVo && settings.pelmeVoMinimumOddsPerAddedSelection?.let { minimumOddsPerSelection -> it.odds < minimumOddsPerSelection } ?: false
            }
        // An insured slip uses insuredOdds, but a null insuredOdds falls through the elvis to the
        // product, as does any non-insured slip. Because computeOdds returns null for insured
        // slips, the boost is only ever computed from the plain product.
        val computedMultipliedOdds = if (galsaVex.isInsured) {
            insuredOdds
        } else {
            null
        } ?: multiplyOdds(validSelections, validCombis, isPelmeVo)

        // The isMultiPeltaRixEnabled argument of compute is passed as noPeltaRix, so true
        // suppresses the boost, while the settings flag decides whether boosting is enabled.
        return MultipleOdds(
            nonPeltaRix = computedMultipliedOdds,
            peltaRix =
                computeOdds(
                    galsaVex,
                    validSelections,
                    validCombis,
                    galsaVex.isDradalor,
                    settings,
                    settings.isMultiPeltaRixEnabled,
                    isMultiPeltaRixEnabled,
                    computedMultipliedOdds,
                    galsaVex.isInsured
                )
        )
    }
}
