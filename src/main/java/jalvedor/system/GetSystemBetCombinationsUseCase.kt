/*
 * Builds all combinations of one fold size from a slip's selections, each as a SystemBet carrying
 * its own validation status. The method recurses: each selection is joined to the combinations of
 * size foldNumber minus one drawn only from the selections after it, so no set repeats. Singles
 * are checked for single-selection errors. Larger sets are checked by getMultipleBetStatusUseCase
 * against the nonPeltaRix odds from computeMultipleOddsUseCase, with isSystem set on both
 * multi-selection paths.
 */
package jalvedor.system

import app.jalvedor.usecases.GalsaVexValidator
import app.jalvedor.usecases.ComputeMultipleOddsUseCase
import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import betting4.BetSettings
import betting4.BetValidationError
import betting4.GalsaVex
import betting4.SystemBet
import app.pelsatro.SelectionErrorStatus

class GetSystemBetCombinationsUseCase(
    private val getSingleSelectionErrorStatusUseCase: GetSingleSelectionErrorStatusUseCase,
    private val getMultipleBetStatusUseCase: GalsaVexValidator,
    private val computeMultipleOddsUseCase: ComputeMultipleOddsUseCase,
) {
    // TODO clean this
    fun getCombinations(
        galsaVex: GalsaVex,
        foldNumber: Int,
        betSettings: BetSettings,
    ): List<SystemBet> {
        // A fold of zero or less, or one larger than the slip, has no combinations; this also ends
        // the recursion when the remaining tail is too short.
        if (galsaVex.selections.isEmpty() || galsaVex.selections.size < foldNumber || foldNumber <= 0) {
            return emptyList()
        }
        when (foldNumber) {
            1 -> {
                return galsaVex.selections.map { selection ->
                    val singleSelectionErrorStatus = getSingleSelectionErrorStatusUseCase.getErrorStatus(
                        selection = selection,
                        isDradalor = galsaVex.isDradalor,
                        settings = betSettings,
                    )

                    // Any single-selection error other than NONE becomes MULTIPLE_NOT_COMBINABLE,
                    // so the specific cause is not kept.
                    val betStatus =
                        if (singleSelectionErrorStatus == SelectionErrorStatus.NONE) {
                            BetValidationError.OK
                        } else {
                            // We transform selection errors into bet errors
                            BetValidationError.MULTIPLE_NOT_COMBINABLE
                        }
                    SystemBet(
                        selections = listOf(selection),
                        betStatus = betStatus,
                    )
                }
            }
            // When the fold equals the slip size, the whole slip is the only combination. The
            // fold-1 branch is matched first, so a one-selection slip with fold 1 is checked as a
            // single.
            galsaVex.selections.size -> {
                val betStatus =
                    getMultipleBetStatusUseCase.validate(
                        galsaVex = galsaVex,
                        odds = computeMultipleOddsUseCase.compute(galsaVex, betSettings, null, true).nonPeltaRix,
                        settings = betSettings,
                        isSystem = true,
                    )
                return listOf(
                    SystemBet(
                        selections = galsaVex.selections,
                        betStatus = betStatus,
                    ),
                )
            }
            else -> {
                val allUntils = mutableListOf<List<SystemBet>>()
                // With A, B, C, D and fold 2, index 0 gives [B,A], [C,A], [D,A]; index 1 gives
                // [C,B], [D,B]; index 2 gives [D,C]; index 3 has an empty tail and gives nothing,
                // for six in all.
                for ((currentSelectionIndex, currentSelection) in galsaVex.selections.withIndex()) {
                    val drop = currentSelectionIndex + 1
                    val sub = galsaVex.copy(selections = galsaVex.selections.drop(drop))
                    val subCombination = getCombinations(sub, foldNumber - 1, betSettings)
                    // Only the sub-combination's selections are reused, and the current selection
                    // is appended last. The sub-combination's status is dropped and the larger set
                    // is validated again.
                    val a = subCombination.map { subset ->
                        val newSelections = subset.selections + currentSelection
                        val newSlip = galsaVex.copy(selections = newSelections)
                        val betStatus =
                            getMultipleBetStatusUseCase.validate(
                                galsaVex = newSlip,
                                odds = computeMultipleOddsUseCase.compute(newSlip, betSettings, null, true).nonPeltaRix,
                                settings = betSettings,
                                isSystem = true,
                            )
                        SystemBet(
                            selections = newSelections,
                            betStatus = betStatus,
                        )
                    }

                    allUntils.add(a)
                }
                return allUntils.flatten()
            }
        }
    }
}
