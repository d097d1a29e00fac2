/*
 * Turns the current bet slip into one display item that summarises it. getBettingResult reads the
 * current settings once, then computes the over-limit state, insured minimum odds, multiple odds,
 * MultiPlus eligibility and a validation result, and hands them all to createBettingResult. That
 * method sends edited bets to PelmeVoCalculator. Otherwise it picks Empty, Single, MyCombi,
 * Multiple or Singles from the selection count, the MyCombi layout and the validation error. Every
 * variant except Empty and PelmeVo also carries the no-tax-on-stake and superSub flags, which are
 * computed the same way for each.
 */
package app.betting

import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import app.jalvedor.usecases.GalsaVexValidator
import app.jalvedor.usecases.ComputeMinimumOddsUseCase
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import app.jalvedor.usecases.HasBonusUseCase
import app.pelsatro.SelectionErrorStatus
import repository.BetSettingsRepository
import betting4.Bet
import betting4.BetSettings
import betting4.JalveDorItem
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.Decimal
import betting4.MultipleOdds
import betting4.Selection
import betting4.emptyAmount
import betting4.hasLinkedSelection
import betting4.isOverLimit
import betting4.passesSettingsFilter

/**
 * Only getBettingResult is public, and it reads betSettingsRepository.currentSettings on every
 * call rather than keeping settings in this class.
 */
class GalsaVexCalculator(
    private val computeMultipleOddsUseCase: ComputeMultipleOddsUseCase,
    private val getMultipleBetStatusUseCase: GalsaVexValidator,
    private val getSingleSelectionErrorStatusUseCase: GetSingleSelectionErrorStatusUseCase,
    private val getPelmeVoBannerUseCase: PelmeVoCalculator,
    private val checkIsAvailableForMultiPlusUseCase: HasBonusUseCase,
    private val computeInsuredOddsUseCase: ComputeMinimumOddsUseCase,
    private val betSettingsRepository: BetSettingsRepository,
) {
    /**
     * Chooses the item in a fixed order: edited bet, then empty slip, then the when branches from
     * top to bottom. The first matching case wins, even if a later one would also match.
     */
    private fun createBettingResult(
        galsaVex: GalsaVex,
        validationError: BetValidationError,
        multipleOdds: MultipleOdds,
        betSettings: BetSettings,
        editedBet: Bet?,
        overLimit: Boolean,
        isAvailableForMultiPlus: Boolean
    ): JalveDorItem {
        // An edited bet takes priority over everything, even an empty slip, and passes
        // multipleOdds.nonPeltaRix rather than effectiveOdds. All other arguments are ignored on
        // this path.
        if (editedBet != null) {
            return getPelmeVoBannerUseCase.calculatePelmeVoResult(galsaVex, multipleOdds.nonPeltaRix, editedBet)
        }

        // Reached only without an edited bet, so the when below always sees at least one
        // selection.
        if (galsaVex.selections.isEmpty()) {
            return JalveDorItem.Empty
        }

        // A lambda, so the per-selection error status is computed only when the slip has exactly
        // one selection.
        val singleSelectionMapper = { selection: Selection ->
            val errorStatus = getSingleSelectionErrorStatusUseCase.getErrorStatus(selection, false, betSettings)
            val odds = emptyAmount
                .takeIf {
                    // NONE, STAKE_TOO_LOW, SUSPENDED and ODDS_TOO_LOW show the selection's own
                    // odds, because takeIf then yields null and the elvis falls back to
                    // selection.odds. Any other status keeps emptyAmount.
                    errorStatus !in listOf(
                        SelectionErrorStatus.NONE,
                        SelectionErrorStatus.STAKE_TOO_LOW,
                        SelectionErrorStatus.SUSPENDED,
                        SelectionErrorStatus.ODDS_TOO_LOW
                    )
                }
                ?: selection.odds
            JalveDorItem.Single(selection.marketName, selection.status, odds, selection.selectionName,
                noTaxOnStakeAvailable = hasNoConflictingSelections(betSettings, overLimit, galsaVex.selections),
                superSubAvailable = galsaVex.hasLinkedSelection())
        }

        // Deferred, so the name list is built only by the branches that return it; the Single
        // branch never needs it.
        val mapSelectionValues = { galsaVex.selections.map { it.selectionName } }

        return when {
            // Checked first, so a lone selection is shown as Single even if it also forms a
            // MyCombi.
            galsaVex.selections.size == 1 -> {
                singleSelectionMapper(galsaVex.selections.first())
            }

            // All selections belong to the event of the only MyCombi
            galsaVex.myCombis.size == 1 &&
                galsaVex.selections.all { it.event.id == galsaVex.myCombis.first().eventId } &&
                validationError in listOf(
                    BetValidationError.STAKE_IS_NULL,
                    BetValidationError.OK
                ) -> {
                val myCombi = galsaVex.myCombis.first()
                JalveDorItem.MyCombi(
                    numberOfSelection = galsaVex.selections.size,
                    odds = myCombi.odds,
                    selectionNames = mapSelectionValues(),
                    noTaxOnStakeAvailable = hasNoConflictingSelections(betSettings, overLimit, galsaVex.selections),
                    superSubAvailable = galsaVex.hasLinkedSelection()
                )
            }

            // A slip that fails the MyCombi test still lands here when its error is in this list.
            // Any unlisted error falls through to Singles.
            validationError in listOf(
                BetValidationError.STAKE_IS_NULL,
                BetValidationError.OK,
                BetValidationError.ODDS_TOO_HIGH,
                BetValidationError.DRADALOR_ODDS_TOO_LOW,
                BetValidationError.ODDS_TOO_LOW,
                BetValidationError.STAKE_TOO_LOW,
                BetValidationError.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION
            ) -> {
                // Dradalor slips are never offered MultiPlus.
                JalveDorItem.Multiple(
                    numberOfSelection = galsaVex.selections.size,
                    odds = when {
                        // Effective odds are shown only for these errors; ODDS_TOO_HIGH and
                        // MULTIPLE_LESS_THAN_TWO_VALID_SELECTION display emptyAmount instead.
                        validationError in listOf(
                            BetValidationError.STAKE_IS_NULL,
                            BetValidationError.OK,
                            BetValidationError.STAKE_TOO_LOW,
                            BetValidationError.ODDS_TOO_LOW,
                            BetValidationError.DRADALOR_ODDS_TOO_LOW
                        ) -> multipleOdds.effectiveOdds
                        else -> emptyAmount
                    },
                    selectionNames = mapSelectionValues(),
                    noTaxOnStakeAvailable = hasNoConflictingSelections(betSettings, overLimit, galsaVex.selections),
                    isAvailableForMultiPlus = isAvailableForMultiPlus && !galsaVex.isDradalor,
                    superSubAvailable = galsaVex.hasLinkedSelection()
                )
            }

            else -> JalveDorItem.Singles(
                numberOfSelection = galsaVex.selections.size,
                selectionNames = mapSelectionValues(),
                noTaxOnStakeAvailable = hasNoConflictingSelections(betSettings, overLimit, galsaVex.selections),
                superSubAvailable = galsaVex.hasLinkedSelection()
            )
        }
    }

    /**
     * Returns true only when the slip is not over the limit, the insurance minimum-selections
     * setting allows it, and no selection passes passesSettingsFilter.
     */
    private fun hasNoConflictingSelections(
        betSettings: BetSettings,
        overLimit: Boolean,
        selections: List<Selection>
    ): Boolean {
        // Elvis binds tighter than <=, so this reads (minSelections ?: 0) <= 1. A missing
        // insurance setting gives 0 and true, while minSelections 2 gives false and makes the
        // method return false.
        val insuredBetsEnabled = betSettings.insuranceBetSettings?.eligibility?.minSelections ?: 0 <= 1
        if (overLimit || !insuredBetsEnabled) return false

        // An empty list would give true here, but createBettingResult never calls this for an
        // empty slip.
        return selections.none { it.passesSettingsFilter(betSettings) }
    }

    /**
     * A non-null editedBet sets isPelmeVo for the odds computation and routes the result through
     * PelmeVoCalculator.
     */
    fun getBettingResult(
        galsaVex: GalsaVex,
        editedBet: Bet?
    ): JalveDorItem {
        // Read once, so every use case below and createBettingResult work with the same settings
        // object.
        val betSettings = betSettingsRepository.currentSettings
        val overLimit = galsaVex.isOverLimit(betSettings.noTaxOnStakeSettings)
        // Minimum odds are computed only for insured slips; otherwise null is passed on to the
        // multiple odds computation.
        val insuredOdds = if (galsaVex.isInsured) computeInsuredOddsUseCase.computeMinimumOdds(galsaVex, betSettings) else null

        val multipleOdds = computeMultipleOddsUseCase.compute(
            galsaVex = galsaVex,
            settings = betSettings,
            insuredOdds = insuredOdds,
            isPelmeVo = editedBet != null
        )

        val isAvailableForMultiPlus = checkIsAvailableForMultiPlusUseCase.hasBonus(galsaVex, betSettings)

        // Validation runs against the effective odds computed above, so it must come after
        // computeMultipleOddsUseCase.compute.
        val validationError = getMultipleBetStatusUseCase.validate(
            galsaVex = galsaVex,
            odds = multipleOdds.effectiveOdds,
            settings = betSettings
        )

        return createBettingResult(
            galsaVex = galsaVex,
            validationError = validationError,
            multipleOdds = multipleOdds,
            betSettings = betSettings,
            editedBet = editedBet,
            overLimit = overLimit,
            isAvailableForMultiPlus = isAvailableForMultiPlus
        )
    }
}
