/*
 * Decides whether insurance applies to a slip by comparing the offered insuredOdds with the slip's
 * plain multiplied odds and checking the insurance eligibility rules. The plain odds come from
 * ComputeMultipleOddsUseCase with null insured odds, so they are always the product of the valid
 * items. GalsaVexValidator checks that same figure. Missing insurance settings give false.
 */
package app.jalvedor.usecases

import betting4.BetSettings
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.Decimal
import betting4.StakeType
import betting4.isIdInSlipCombis

class IsInsuranceApplicableUseCase(
    private val computeMultipleOddsUseCase: ComputeMultipleOddsUseCase,
    private val getMultipleBetStatusUseCase: GalsaVexValidator
) {
    fun isInsured(
        galsaVex: GalsaVex,
        settings: BetSettings,
        insuredOdds: Decimal
    ): Boolean {
        val insuranceSettings = settings.insuranceBetSettings
        // A null or too-low stake still counts as a passing status; any other validation error
        // makes the result false.
        val validStakeBetValidationErrors = setOf(
            BetValidationError.OK,
            BetValidationError.STAKE_IS_NULL,
            BetValidationError.STAKE_TOO_LOW
        )
        return insuranceSettings?.let {
            val computedOdds = computeMultipleOddsUseCase
                .compute(galsaVex, settings, null)
                .nonPeltaRix
            val betStatus = getMultipleBetStatusUseCase
                .validate(
                    galsaVex = galsaVex,
                    odds = computedOdds,
                    settings = settings
                )
            // Selections that sit inside a slip combi are not counted again. For example, four
            // selections, two of them in the slip's one combi, give betCount 2 + 1 = 3. Combis are
            // counted whatever their status.
            val selectionsOnly = galsaVex.selections.count { selection ->
                !selection.isIdInSlipCombis(galsaVex)
            }
            val combis = galsaVex.myCombis
            val hasLiveElement = galsaVex.selections.any { it.event.isLive } || galsaVex.myCombis.any { it.isLive }
            val betCount = selectionsOnly + combis.size
            // The odds ratio must be strictly greater, e.g. 3.0 / 2.0 = 1.5 must exceed
            // minimumOddsRatio. The dradalor minimum applies only to a dradalor slip in DRADALOR
            // mode.
            betCount >= insuranceSettings.eligibility.minSelections &&
                    (insuranceSettings.eligibility.isEnabledForLive || !hasLiveElement) &&
                    (insuranceSettings.eligibility.isEnabledForDradalor || !galsaVex.isDradalor) &&
                    betStatus in validStakeBetValidationErrors &&
                    insuredOdds.toDouble() / computedOdds.toDouble() > insuranceSettings.eligibility.oddsRatio
                    && insuredOdds >= (settings.minimumDradalorOddsLimit.takeIf { galsaVex.isDradalor && settings.dradalorMode == StakeType.DRADALOR }
                ?: settings.minimumOddsLimit)
        } ?: false
    }
}
