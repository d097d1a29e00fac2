package com.jaldavex.feature.myteam.ui

import androidx.compose.runtime.Composable

/** Whether the bottom sheet has something to show: it hides while no player is picked. */
sealed interface MyTeamBottomSheetContentState {
    data object Empty : MyTeamBottomSheetContentState
    data object Players : MyTeamBottomSheetContentState
}

val MyTeamBottomSheetViewState.content: MyTeamBottomSheetContentState
    get() = if (listOf(selectedPlayer1, selectedPlayer2, selectedPlayer3).all { it == MyTeamPlayerViewState.NoneEffect }) {
        MyTeamBottomSheetContentState.Empty
    } else {
        MyTeamBottomSheetContentState.Players
    }

/** The sheet's content: the three slots, then the goals picker and its confirm button. */
@Composable
internal fun MyTeamBottomSheetContent(
    bottomSheetViewState: MyTeamBottomSheetViewState,
    onValidateSelection: (Long) -> Unit,
    onRemovePlayer: (Long) -> Unit,
) = MyTeamPlayersSelection(bottomSheetViewState, onRemovePlayer, onValidateSelection)
