package com.jaldavex.documents.ui.home

import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Defaults give a hidden, empty sheet with a positive icon and EmbeddedTag.Default as its button
 * action.
 */
internal data class ActivationBottomSheetViewState(
    val displayBottomSheet: Boolean = false,
    val iconStatus: BottomSheetState = BottomSheetState.POSITIVE,
    val title: String = "",
    val contentText: String = "",
    val buttonViewState: ButtonViewState = ButtonViewState(),
    val buttonAction: EmbeddedTag = EmbeddedTag.Default
)
