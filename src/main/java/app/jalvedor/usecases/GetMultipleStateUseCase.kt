/*
 * Builds the full state of a multiple bet from a GalsaVex slip. Settings are read once and passed
 * to every step, and the minimum odds become insurance odds only when the slip is found insured;
 * those insurance odds feed both the odds and the winnings calculations. Standalone selections and
 * combis each get their own state, with a boost only when a bonus step was found. The bet status
 * is then checked against winnings and boost limits, and taxes are worked out from winnings
 * computed without tax settings. Last, the code decides whether the bet can be placed.
 */
package app.jalvedor.usecases

import betting4.BetErrorCode
import betting4.Decimal
import betting4.BetSettings
import betting4.GalsaVex
import betting4.BetValidationError
import betting4.MultipleOdds
import betting4.MultipleWinnings
import betting4.MyCombiStatus
import betting4.Percentage
import betting4.SelectionStatus
import betting4.countEligible
import betting4.countQualifying
import betting4.getAllOdds
import betting4.hasSettledSelection
import betting4.isEventInCombis
import betting4.isIdInSlipCombis
import betting4.isInsuranceEligible
import betting4.isMultiplusEligible
import betting4.ofDouble
import betting4.zeroAmount
import app.pelsatro.MultipleState
import app.pelsatro.MyCombiState
import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState
import repository.BetSettingsRepository
import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxesUseCase

/**
 * Only computeMultipleState is public; the private helpers receive the settings and derived values
 * it computes, so they never read the repository themselves.
 */
class GetMultipleStateUseCase(
    private val computeMultipleOddsUseCase: ComputeMultipleOddsUseCase,
    private val computeMultipleWinnings: MultipleBetCalculator,
    private val getMultipleBetStatusUseCase: GalsaVexValidator,
    private val getTaxesUseCase: GetTaxesUseCase,
    private val getMultipleSelectionErrorStatusUseCase: SelectionValidator,
    private val computeSelectionPeltaRixUseCase: PeltaRixCalculator,
    private val getBonusPercentageUseCase: BonusPercentageFinder,
    private val checkBetIsEligibleToInsuranceUseCase: IsInsuranceApplicableUseCase,
    private val computeInsuredOddsUseCase: ComputeMinimumOddsUseCase,
    private val betSettingsRepository: BetSettingsRepository,
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase
) {

    /**
     * Checks run in a fixed order and only the first failure is reported. The winnings limit comes
     * first, then the boost cap, and only then the delegated validator, which receives the
     * effective odds.
     */
    private fun computeMultipleStatus(
        galsaVex: GalsaVex,
        betSettings: BetSettings,
        multipleOdds: MultipleOdds,
        multipleWinnings: MultipleWinnings
    ): BetValidationError {
        // Without a tax-on-stake rate, the multiplier 1.0 leaves the stake unchanged.
        val multiTaxRate = getTaxOnStakeRateUseCase.invoke(betSettings) ?: 1.0.ofDouble()
        val stakeWithTax = galsaVex.multipleStake.times(multiTaxRate)
            .roundTo()
        // The boost amount is (peltaRix - nonPeltaRix) * taxed stake. For example, odds of 3.0
        // against 2.5 with a stake of 10 and a rate of 1.0 give 0.5 * 10 = 5, which exceeds a
        // maxBoostAmount of 4. The check is false when either the boosted odds or the cap is
        // absent.
        val isMultipleBoostAmountExceeded =
            if (multipleOdds.peltaRix == null || betSettings.boostTemplate?.maxBoostAmount == null) {
                false
            } else {
                multipleOdds.peltaRix!!.minus(multipleOdds.nonPeltaRix)
                    .times(stakeWithTax)
                    .compareTo(betSettings.boostTemplate!!.maxBoostAmount!!) > 0
            }
        return when {
            // The comparison is strict, so winnings exactly equal to the limit pass this check.
            betSettings.maximumWinningsLimit != null &&
                    multipleWinnings.winnings!!.compareTo(
                        betSettings.maximumWinningsLimit!!
                    ) > 0 -> BetValidationError.WINNINGS_TOO_HIGH

            isMultipleBoostAmountExceeded -> BetValidationError.MULTIPLE_BOOST_AMOUNT_EXCEEDED

            else -> getMultipleBetStatusUseCase.validate(
                galsaVex = galsaVex,
                odds = multipleOdds.effectiveOdds,
                settings = betSettings
            )
        }
    }

    /**
     * Each combi takes the slip selections whose ids it lists. A combi is dropped from the result
     * when none of its selections match or the first match has no event.
     */
    private fun buildCombiResults(
        galsaVex: GalsaVex,
        betSettings: BetSettings,
        nonPeltaRix: Decimal,
        allOdds: List<Decimal>,
        eligibleCount: Int,
        selectedStep: Percentage?
    ): List<MyCombiState> = galsaVex.myCombis.mapNotNull { combiSelection ->
        val selections = galsaVex.selections
            .filter { it.id in combiSelection.selectionIds }
        selections.firstOrNull()?.event?.let { event ->
            val status = if (combiSelection.status == MyCombiStatus.MyCombiValid &&
                combiSelection.hasSettledSelection(galsaVex)) {
                // A combi that is valid but contains a settled selection is downgraded to this
                // error. computeMultipleState still lets the bet be placed with that error.
                MyCombiStatus.MyCombiError(BetErrorCode.SUPER_SUB_NOT_ELIGIBLE)
            } else {
                combiSelection.status
            }
            // The boost test reads the combi's own status, not the downgraded one. Every condition
            // must hold: the feature is enabled, a template exists, the eligible count reaches the
            // template minimum, the bet is neither Dradalor nor insured, the combi is eligible,
            // and a bonus step was found.
            val peltaRix =
                if (betSettings.isMultiPeltaRixEnabled &&
                    betSettings.boostTemplate != null &&
                    eligibleCount >= betSettings.boostTemplate!!.minNumberOfSelection &&
                    !galsaVex.isDradalor &&
                    combiSelection.status == MyCombiStatus.MyCombiValid &&
                    combiSelection.isInsuranceEligible(galsaVex, betSettings) &&
                    !galsaVex.isInsured &&
                    selectedStep != null
                ) {
                    computeSelectionPeltaRixUseCase.boostOdds(
                        odds = combiSelection.odds,
                        bonusStep = selectedStep,
                        eligibleToBoostOdds = allOdds,
                        nonPeltaRix = nonPeltaRix
                    )
                } else {
                    null
                }
            MyCombiState(
                event = event,
                odds = combiSelection.odds,
                peltaRix = peltaRix,
                selections = selections,
                status = status
            )
        }
    }

    /**
     * Only selections that are not part of a slip combi appear here. Each one gets the validator's
     * error status and, when eligible, boosted odds.
     */
    private fun buildSelectionResults(
        galsaVex: GalsaVex,
        betSettings: BetSettings,
        nonPeltaRix: Decimal,
        allOdds: List<Decimal>,
        eligibleCount: Int,
        selectedStep: Percentage?
    ): List<SelectionState> = galsaVex.selections
        .filter { !it.isIdInSlipCombis(galsaVex) }
        .map { selection ->
            val peltaRix =
                if (betSettings.isMultiPeltaRixEnabled &&
                    betSettings.boostTemplate != null &&
                    eligibleCount >= betSettings.boostTemplate!!.minNumberOfSelection &&
                    !galsaVex.isDradalor &&
                    selection.status == SelectionStatus.VALID &&
                    selection.isMultiplusEligible(betSettings) &&
                    !selection.isEventInCombis(galsaVex) &&
                    !galsaVex.isInsured &&
                    selectedStep != null
                ) {
                    // Beyond the combi conditions, a selection must also be Multiplus-eligible and
                    // its event must not appear in any combi before it is boosted.
                    computeSelectionPeltaRixUseCase.boostOdds(
                        odds = selection.odds,
                        bonusStep = selectedStep,
                        eligibleToBoostOdds = allOdds,
                        nonPeltaRix = nonPeltaRix
                    )
                } else {
                    null
                }
            SelectionState(
                selection = selection,
                error = getMultipleSelectionErrorStatusUseCase.validate(
                    selection, galsaVex, betSettings
                ),
                peltaRix = peltaRix
            )
        }

    /**
     * This is the entry point. Later steps depend on earlier results: status needs odds and
     * winnings, and the final flag needs status and both result lists.
     */
    fun computeMultipleState(galsaVex: GalsaVex): MultipleState {
        val betSettings = betSettingsRepository.currentSettings
        // Minimum odds are always computed but kept only if isInsured accepts them. Otherwise null
        // flows through as "not insured", and isInsuranceAvailable ends up false.
        val minimumOdds = computeInsuredOddsUseCase.computeMinimumOdds(galsaVex, betSettings)
        val insuranceOdds = if (checkBetIsEligibleToInsuranceUseCase.isInsured(
                galsaVex, betSettings, minimumOdds
            )) {
            minimumOdds
        } else {
            null
        }

        val multipleOddsWithBoost = computeMultipleOddsUseCase.compute(
            galsaVex = galsaVex,
            settings = betSettings,
            insuredOdds = insuranceOdds
        )

        // The eligible count, qualifying count and odds list select the bonus step. A null step
        // disables every per-selection and per-combi boost.
        val eligibleCount = galsaVex.countEligible(betSettings)
        val qualifyingCount = galsaVex.countQualifying(betSettings)
        val allOdds = galsaVex.getAllOdds(betSettings)
        val selectedStep = getBonusPercentageUseCase.findBestBonusStep(eligibleCount,
            betSettings, qualifyingCount)

        val selectionResults = buildSelectionResults(
            galsaVex,
            betSettings,
            multipleOddsWithBoost.nonPeltaRix,
            allOdds,
            eligibleCount,
            selectedStep
        )

        val combiResults = buildCombiResults(
            galsaVex, betSettings, multipleOddsWithBoost.nonPeltaRix,
            allOdds, eligibleCount, selectedStep
        )

        // These winnings use the full settings and drive both the status check and the returned
        // winnings.
        val multipleWinning = computeMultipleWinnings.calculate(
            galsaVex,
            betSettings,
            insuranceOdds
        )

        val multipleStatus = computeMultipleStatus(
            galsaVex,
            betSettings,
            multipleOddsWithBoost,
            multipleWinning
        )

        // Winnings computed with the tax settings cleared, used as the base for the taxes
        val winningWithoutVirtualTax = computeMultipleWinnings.calculate(
            galsaVex,
            betSettings.copy(taxOnWinningsRate = null, taxOnStakeRate = null),
            insuranceOdds
        )

        // Taxes are based on the winnings without virtual tax, not on the taxed winnings from
        // above.
        val taxes = getTaxesUseCase.getTaxes(betSettings, winningWithoutVirtualTax.winnings)

        // A stake of zero or less can never be placed, whatever the status. Any status other than
        // OK also blocks placing.
        val userCanPlaceBet = when {
            galsaVex.multipleStake.compareTo(zeroAmount) <= 0 -> false
            multipleStatus == BetValidationError.OK -> {
                // Combis may only be valid or carry the super-sub downgrade, and every selection
                // inside them must be VALID.
                combiResults.all {
                    it.status == MyCombiStatus.MyCombiValid ||
                            it.status == MyCombiStatus.MyCombiError(BetErrorCode.SUPER_SUB_NOT_ELIGIBLE)
                } &&
                        combiResults
                            .flatMap { it.selections }
                            .all { it.status == SelectionStatus.VALID } &&
                        selectionResults
                            .all {
                                // A standalone selection blocks the bet if it is not VALID or its
                                // error marks it as not eligible for a combi.
                                it.selection.status == SelectionStatus.VALID &&
                                        it.error != SelectionErrorStatus.MY_COMBI_NOT_ELIGIBLE
                            }
            }
            else -> false
        }

        // Winnings are exposed only for OK or STAKE_IS_NULL and are replaced by an empty
        // MultipleWinnings otherwise. Odds are returned in every case.
        return MultipleState(
            selections = selectionResults,
            myCombis = combiResults,
            multipleOdds = multipleOddsWithBoost,
            multipleWinnings = if (multipleStatus in listOf(
                    BetValidationError.OK,
                    BetValidationError.STAKE_IS_NULL
                )
            ) multipleWinning else MultipleWinnings(),
            betStatus = multipleStatus,
            stake = galsaVex.multipleStake,
            isDradalor = galsaVex.isDradalor,
            taxes = taxes,
            userCanPlaceBet = userCanPlaceBet,
            isInsuranceAvailable = insuranceOdds != null
        )
    }
}
