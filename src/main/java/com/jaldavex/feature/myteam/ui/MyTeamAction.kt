/*
 * Closed set of five UI events; OnDialogDismiss wraps a MyTeamDialogAction, and an exhaustive when
 * must handle every case.
 */
package com.jaldavex.feature.myteam.ui

sealed interface MyTeamAction {
    data object OnHelpIconClicked : MyTeamAction
    data class OnPlayerClicked(val playerId: Long) : MyTeamAction
    data class OnRemovePlayerClicked(val playerId: Long) : MyTeamAction
    data class OnSelectionValidated(val selection: Long) : MyTeamAction

    data class OnDialogDismiss(val dismissAction: MyTeamDialogAction) : MyTeamAction
}
