/*
 * Lists the user events the scorer details screen sends to ScorerDetailsViewModel.onAction: three
 * button clicks, timer expiry, and a tap on a selection card.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

sealed interface ScorerDetailsAction {
    data object OnTopLeftButtonClick : ScorerDetailsAction

    data object OnTopRightButtonClick : ScorerDetailsAction

    data object OnBottomButtonClick : ScorerDetailsAction

    data object OnTimerEnd : ScorerDetailsAction

    data class OnSelectionCardClick(
        val id: String,
        val periodId: String?,
    ) : ScorerDetailsAction
}
