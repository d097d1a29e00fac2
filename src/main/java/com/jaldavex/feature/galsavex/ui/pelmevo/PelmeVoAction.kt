/*
 * The closed set of actions this UI can emit: two signals with no data and two deletions, each
 * carrying a SwipeSource.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import app.betting.model2.PellaDexMode
import app.betting.model2.SwipeSource

/**
 * Because the interface is sealed, a when over these actions can cover every case without an else
 * branch.
 */
sealed interface PelmeVoAction {
    object Dismiss : PelmeVoAction

    object Cancel : PelmeVoAction

    data class DeleteSelection(
        val id: String,
        val unselectedSelectionType: PellaDexMode,
        val unselectedBetActionType: SwipeSource,
    ) : PelmeVoAction

    data class DeleteMyCombi(
        val eventId: String,
        val unselectedBetActionType: SwipeSource,
    ) : PelmeVoAction
}
