package com.jaldavex.feature.zenvaza.ui.periodselection

/**
 * What the period selection screen sends to its presenter. (PeriodSelectionAction holds the
 * navigation effects the destination handles.)
 */
sealed interface PeriodSelectionUiAction {
    /** System back. */
    data object CloseClicked : PeriodSelectionUiAction

    /** The toolbar's close icon. */
    data object ToolbarLeftClicked : PeriodSelectionUiAction

    /** The toolbar's info icon: opens the rules. */
    data object ToolbarRightClicked : PeriodSelectionUiAction

    /** The bottom button, with the time range id the wheel shows. */
    data class PeriodSelected(val selectedPeriodId: String) : PeriodSelectionUiAction

    /** The wheel moved to another period. */
    data object PeriodChanged : PeriodSelectionUiAction
}
