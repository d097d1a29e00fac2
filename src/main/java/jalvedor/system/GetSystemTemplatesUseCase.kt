/*
 * Lists which fold templates a slip may use, based only on its selection count; counts from 3 to 8
 * get a list and any other count gets an empty list. Each list holds the combination templates for
 * that count in ascending order, followed by a named template. For 3 to 6 selections, one further
 * template is appended only when every selection passes the single-selection error check. For 7
 * and 8 selections the check result changes nothing, though the check still runs for every count.
 */
package jalvedor.system

import jalvedor.calculation.GetSingleSelectionErrorStatusUseCase
import betting4.BetSettings
import betting4.GalsaVex
import betting4.FoldTemplate
import app.pelsatro.SelectionErrorStatus

class GetSystemTemplatesUseCase(
    private val getSingleSelectionErrorStatusUseCase: GetSingleSelectionErrorStatusUseCase,
) {

    /**
     * Checks each selection using the slip's isDradalor flag. map completes before all runs, so
     * every selection is evaluated even after a failure, and an empty selection list counts as
     * valid.
     */
    private fun allSelectionsValid(galsaVex: GalsaVex, betSettings: BetSettings): Boolean {
        return galsaVex.selections
            .map { getSingleSelectionErrorStatusUseCase.getErrorStatus(it, galsaVex.isDradalor, betSettings) }
            .all { it == SelectionErrorStatus.NONE }
    }

    /**
     * GetSystemStateUseCase tests only membership with contains, so the order here does not decide
     * which template is active.
     */
    fun getTemplates(galsaVex: GalsaVex, betSettings: BetSettings): List<FoldTemplate> {
        val allSelectionsValid = allSelectionsValid(galsaVex, betSettings)
        // Example: four selections that all return NONE give 2_4, 3_4, YANKEE and LUCKY_15, while
        // one failing selection leaves only the first three.
        return when (galsaVex.selections.size) {
            3 -> {
                buildList {
                    add(FoldTemplate.TEMPLATE_2_3)
                    add(FoldTemplate.TEMPLATE_TRIXIE)
                    // PATENT is withheld unless every selection is error-free, and the LUCKY
                    // branches below follow the same rule.
                    if (allSelectionsValid) {
                        add(FoldTemplate.TEMPLATE_PATENT)
                    }
                }
            }
            4 -> {
                buildList {
                    add(FoldTemplate.TEMPLATE_2_4)
                    add(FoldTemplate.TEMPLATE_3_4)
                    add(FoldTemplate.TEMPLATE_YANKEE)
                    if (allSelectionsValid) {
                        add(FoldTemplate.TEMPLATE_LUCKY_15)
                    }
                }
            }
            5 -> {
                buildList {
                    add(FoldTemplate.TEMPLATE_2_5)
                    add(FoldTemplate.TEMPLATE_3_5)
                    add(FoldTemplate.TEMPLATE_4_5)
                    add(FoldTemplate.TEMPLATE_CANADIAN)
                    if (allSelectionsValid) {
                        add(FoldTemplate.TEMPLATE_LUCKY_31)
                    }
                }
            }
            6 -> {
                buildList {
                    add(FoldTemplate.TEMPLATE_2_6)
                    add(FoldTemplate.TEMPLATE_3_6)
                    add(FoldTemplate.TEMPLATE_4_6)
                    add(FoldTemplate.TEMPLATE_5_6)
                    add(FoldTemplate.TEMPLATE_HEINZ)
                    if (allSelectionsValid) {
                        add(FoldTemplate.TEMPLATE_LUCKY_63)
                    }
                }
            }
            7 -> {
                buildList {
                    add(FoldTemplate.TEMPLATE_2_7)
                    add(FoldTemplate.TEMPLATE_3_7)
                    add(FoldTemplate.TEMPLATE_4_7)
                    add(FoldTemplate.TEMPLATE_5_7)
                    add(FoldTemplate.TEMPLATE_6_7)
                    add(FoldTemplate.TEMPLATE_SUPER_HEINZ)
                }
            }
            8 -> {
                buildList {
                    add(FoldTemplate.TEMPLATE_2_8)
                    add(FoldTemplate.TEMPLATE_3_8)
                    add(FoldTemplate.TEMPLATE_4_8)
                    add(FoldTemplate.TEMPLATE_5_8)
                    add(FoldTemplate.TEMPLATE_6_8)
                    add(FoldTemplate.TEMPLATE_7_8)
                    add(FoldTemplate.TEMPLATE_GOLIATH)
                }
            }
            else -> emptyList()
        }
    }
}
