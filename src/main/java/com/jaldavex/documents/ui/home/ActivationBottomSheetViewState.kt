package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Defaults give a hidden, empty sheet with a positive icon and DocumentsHomeAction.NoneAction as its button
 * action.
 */
data class ActivationBottomSheetViewState(
    val displayBottomSheet: Boolean = false,
    val iconStatus: BottomSheetState = BottomSheetState.POSITIVE,
    val title: String = "",
    val contentText: String = "",
    val buttonViewState: ButtonViewState = ButtonViewState(),
    val buttonAction: DocumentsHomeAction = DocumentsHomeAction.NoneAction
)
