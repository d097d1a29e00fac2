/*
 * Builds the display state of a bet slip of single selections from the current bet settings. Each
 * selection gets a no-tax-on-stake bonus from StakeTaxCalculator, winnings from
 * ComputeWinningsUseCase and an error status. Only selections with no error count toward the
 * totals of winnings, bonus, gross stake and net stake. A second pass over those valid selections
 * recomputes winnings solely to look up taxes. Whether the bet can be placed, and the next bonus,
 * are derived from all selections, errors included.
 */
package jalvedor.calculation

import app.pelsatro.SelectionErrorStatus
import app.pelsatro.SelectionState
import app.pelsatro.SingleState
import app.pelsatro.SuggestedSelectionState
import app.jalvedor.usecases.NextBonusCalculator
import taxes.GetTaxOnStakeRateUseCase
import taxes.GetTaxesUseCase
import betting4.BetSettings
import betting4.GalsaVex
import betting4.Decimal
import betting4.Percentage
import betting4.Taxes
import betting4.amountOrZero
import betting4.isOverLimit
import betting4.ofDouble
import betting4.passesSettingsFilter
import betting4.zeroAmount
import repository.BetSettingsRepository

class GetGalsaVexStateUseCase(
    private val computeWinningsUseCase: ComputeWinningsUseCase,
    private val getSingleSelectionErrorStatusUseCase: GetSingleSelectionErrorStatusUseCase,
    private val getTaxesUseCase: GetTaxesUseCase,
    private val getTaxOnStakeRateUseCase: GetTaxOnStakeRateUseCase,
    private val computeNoTaxOnStakeBonusUseCase: StakeTaxCalculator,
    private val betSettingsRepository: BetSettingsRepository,
    private val computeNextBonusUseCase: NextBonusCalculator,
) {
    /**
     * Sums a bonus total over the selections it is given, or returns null when the slip is over
     * the limit or no selection carries a potentialWinningsWithTax. Selections that pass the
     * settings filter contribute their potentialWinnings, and the others contribute their
     * potentialWinningsWithTax, with null counted as zero.
     */
    private fun computeBonusAmount(
        settings: BetSettings,
        selectionStates: List<SelectionState>,
        overLimit: Boolean,
    ): Decimal? {
        if (overLimit) return null
        // The result is null unless some selection has potentialWinningsWithTax and either every
        // stake equals zeroAmount or a selection with potentialWinningsWithTax has a positive
        // stake.
        val allHaveBonus =
            selectionStates.any { it.potentialWinningsWithTax != null } &&
                    selectionStates.all { it.selection.stake == zeroAmount }
        val atLeastOneHasBonus =
            selectionStates.any { it.potentialWinningsWithTax != null && it.selection.stake.compareTo(zeroAmount) > 0 }
        if (!allHaveBonus && !atLeastOneHasBonus) return null
        // Example: A passes the filter with potentialWinnings 10.00, and B does not, with stake 2
        // and potentialWinningsWithTax 8.00; the sum is 18.00.
        val bonusAmount = selectionStates.fold(zeroAmount) { sum, selectionState ->
            val effectiveWinnings =
                if (selectionState.selection.passesSettingsFilter(settings)) {
                    selectionState.potentialWinnings
                } else {
                    selectionState.potentialWinningsWithTax
                }
            sum.plus(effectiveWinnings.amountOrZero())
        }
        return bonusAmount
    }

    fun computeGalsaVexState(
        galsaVex: GalsaVex,
    ): SingleState {
        // Settings are read once here, so every value below uses the same snapshot.
        val settings = betSettingsRepository.currentSettings
        // overLimit is also true whenever the configured minimum selection count exceeds 1, whatever the
        // slip holds.
        val overLimit = galsaVex.isOverLimit(
            settings.noTaxOnStakeSettings,
        ) || (settings.noTaxOnStakeSettings?.minimumSelectionCount ?: 0) > 1

        // With no stake-tax rate, 1.0 is used, so each net stake term below equals its rounded
        // gross stake.
        val taxOnStakeRate = getTaxOnStakeRateUseCase(settings)
            ?: 1.0.ofDouble()

        val isDradalor = galsaVex.isDradalor

        // Passing overLimit || passesSettingsFilter as isDradalor makes the no-tax bonus zero for
        // those selections; only the remaining ones get a bonus.
        val selectionStates =
            galsaVex.selections.map { selection ->
                val odds = selection.odds
                // Computing of tax bonus
                val noTaxOnStakeBonus = computeNoTaxOnStakeBonusUseCase.computeTaxedWinnings(
                    stake = selection.stake,
                    odds = odds,
                    isDradalor = overLimit || selection.passesSettingsFilter(settings),
                    settings = settings
                )
                val potentialWinnings = computeWinningsUseCase.computeWinnings(
                    odds = odds,
                    grossStake = selection.stake,
                    isDradalor = isDradalor,
                    bonus = null,
                    noTaxOnStakeBonus = noTaxOnStakeBonus,
                    settings = settings,
                ).roundTo(settings.winningsScalePrecision)

                // Example: potentialWinnings 12.50 with a no-tax bonus of 4.00 gives 8.50. It is
                // kept as potentialWinningsWithTax only when the slip is not over the limit and
                // the selection fails the settings filter; otherwise it is null.
                val potentialWinningsBonus = potentialWinnings.minus(noTaxOnStakeBonus)
                    .roundTo(settings.winningsScalePrecision)

                val potentialWinningsWithTax = potentialWinningsBonus
                    .takeIf { !overLimit && !selection.passesSettingsFilter(settings) }

                SelectionState(
                    selection = selection,
                    error = getSingleSelectionErrorStatusUseCase.getErrorStatus(
                        selection = selection,
                        isDradalor = isDradalor,
                        settings = settings,
                        potentialWinnings = potentialWinnings
                    ),
                    potentialWinnings = potentialWinnings,
                    potentialWinningsWithTax = potentialWinningsWithTax
                )
            }
        // Selections with any error, WINNINGS_TOO_HIGH included, drop out of every total below but
        // stay in the returned selections list.
        val validSelectionStates = selectionStates.filter { it.error == SelectionErrorStatus.NONE }
        val totalPotentialWinnings = validSelectionStates
            .fold(zeroAmount) { sum, selectionState -> sum.plus(selectionState.potentialWinnings.amountOrZero()) }
        val totalBonusAmount = computeBonusAmount(
            settings = settings,
            selectionStates = validSelectionStates,
            overLimit = overLimit
        )
        val totalStake =
            validSelectionStates.fold(zeroAmount) { sum, selectionState -> sum.plus(selectionState.selection.stake) }
                .roundTo(settings.winningsScalePrecision)

        // Each stake is taxed and rounded on its own before summing, so the result can differ from
        // rounding totalStake times the rate once.
        val totalNetStake =
            validSelectionStates.fold(zeroAmount) { sum, selectionState ->
                sum.plus(
                    selectionState.selection.stake
                        .times(taxOnStakeRate)
                        .roundTo(settings.winningsScalePrecision)
                )
            }.roundTo(settings.winningsScalePrecision)

        // Recomputed with maximumWinningsLimit cleared, and used only
        // for the tax lookup. The values can differ from potentialWinnings above.
        val winnings =
            validSelectionStates
                .map { selectionState ->
                    val noTaxOnStakeBonus = computeNoTaxOnStakeBonusUseCase.computeTaxedWinnings(
                        stake = selectionState.selection.stake,
                        odds = selectionState.selection.odds,
                        isDradalor = overLimit || selectionState.selection.passesSettingsFilter(settings),
                        settings = settings
                    ).roundTo(settings.winningsScalePrecision)
                    computeWinningsUseCase.computeWinnings(
                        odds = selectionState.selection.odds,
                        grossStake = selectionState.selection.stake,
                        isDradalor = isDradalor,
                        bonus = null,
                        noTaxOnStakeBonus = noTaxOnStakeBonus,
                        settings = settings.copy(maximumWinningsLimit = null)
                    )
                }

        // Selections whose tax lookup returns null are skipped.
        val totalSlipTaxes = winnings.mapNotNull { winning ->
            getTaxesUseCase.getTaxes(settings, winnings = winning)
        }

        // Each field takes the first non-null value among the selections; the whole Taxes is null
        // when neither rate is found, even if a threshold was.
        val totalTaxes = Taxes(
            taxOnWinningsRate = totalSlipTaxes.firstNotNullOfOrNull { it.taxOnWinningsRate },
            taxOnStakeRate = totalSlipTaxes.firstNotNullOfOrNull { it.taxOnStakeRate },
            taxOnWinningsThreshold = totalSlipTaxes.firstNotNullOfOrNull { it.taxOnWinningsThreshold },
        ).takeIf { it.taxOnWinningsRate != null || it.taxOnStakeRate != null }

        // Needs at least one valid selection with a positive stake, while any selection marked
        // WINNINGS_TOO_HIGH blocks the bet. Because that status is checked last in the error
        // priority, a selection with an earlier error never blocks the bet this way.
        val isUserCanPlaceBet =
            selectionStates.any {
                it.error == SelectionErrorStatus.NONE &&
                        it.selection.stake.compareTo(zeroAmount) > 0
            } &&
                    !selectionStates.any { it.error == SelectionErrorStatus.WINNINGS_TOO_HIGH }

        // Every suggested selection is paired with the odds of the first selection, or zero when
        // the slip is empty.
        val suggestedSelectionsState = galsaVex.suggestedSelections.map { suggestedSelection ->
            SuggestedSelectionState(
                suggestedSelection,
                selectionStates.firstOrNull()?.selection?.odds.amountOrZero()
            )
        }

        // Counts all selections, invalid ones included, so the next bonus is looked up only for a
        // slip holding exactly one.
        val nextBonus = if (selectionStates.size == 1) {
            computeNextBonusUseCase.findNextBonus(
                galsaVex,
                settings,
                Percentage(0, 0.0, 0)
            )
        } else {
            null
        }

        // totalPotentialWinningsWithTax holds the bonus total, totalStake the gross stake and
        // totalNetStake the net stake.
        return SingleState(
            totalPotentialWinnings = totalPotentialWinnings,
            totalPotentialWinningsWithTax = totalBonusAmount,
            totalStake = totalStake,
            totalNetStake = totalNetStake,
            taxes = totalTaxes,
            selections = selectionStates,
            isDradalor = isDradalor,
            userCanPlaceBet = isUserCanPlaceBet,
            suggestedSelections = suggestedSelectionsState,
            nextBonus = nextBonus,
        )
    }
}
