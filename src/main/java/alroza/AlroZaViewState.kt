package alroza

import app.actionsheet.ActionSheetViewState

/**
 * Defaults give a no-op callback and an empty sheet until updateActions runs.
 */
data class AlroZaViewState(
    val onActionSheetAction: (AlroZaAction) -> Unit = {},
    val actionSheetViewState: ActionSheetViewState = ActionSheetViewState()
)
