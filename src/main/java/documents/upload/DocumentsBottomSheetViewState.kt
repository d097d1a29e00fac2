/*
 * Immutable display state of a documents bottom sheet, pairing its texts, icon and buttons with
 * the events sent on each button press or on hiding.
 */
package documents.upload

import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Defaults give a hidden sheet with no icon, empty texts and no negative button.
 */
data class DocumentsBottomSheetViewState(
    val isDisplayed: Boolean = false,
    val iconViewState: IconViewState = IconViewState.NoIcon,
    val title: String = "",
    val subtitleDisplayed: Boolean = false,
    val subtitle: String = "",

    val positiveButtonViewState: ButtonViewState = ButtonViewState(),
    val negativeButtonViewState: ButtonViewState? = null,

    val onPositiveButtonAction: DocumentsBottomSheetEvent? = null,
    val onNegativeButtonAction: DocumentsBottomSheetEvent? = null,
    val onBottomSheetHiddenAction: DocumentsBottomSheetEvent? = null
)
