/*
 * Maps a DocumentsBottomSheetViewState onto the shared BottomSheetViewState.Custom model and shows
 * it with BottomSheetWithVisibility over the given screen content, driven by isDisplayed. Each
 * button click and the sheet being hidden forwards the event stored in the view state to onAction,
 * and does nothing when that event is null.
 */
package documents.upload

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.buttons.ButtonViewState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DocumentsBottomSheetView(
    viewState: DocumentsBottomSheetViewState,
    onAction: (DocumentsBottomSheetEvent) -> Unit,
    screenContent: @Composable () -> Unit,
) {
    // The subtitle is passed as null unless subtitleDisplayed is true, so its text can stay in
    // state while being left out of the sheet.
    val bottomSheetViewState = BottomSheetViewState.Custom(
        iconViewState = viewState.iconViewState,
        title = viewState.title,
        subtitle = viewState.subtitle.takeIf { viewState.subtitleDisplayed },
        buttonPrimary = viewState.positiveButtonViewState.run {
            ButtonViewState(
                annotatedText = annotatedText,
                specs = specs,
            )
        },
        buttonPrimaryOnClick = {
            viewState.onPositiveButtonAction?.let { onAction(it) }
        },
        buttonSecondary = viewState.negativeButtonViewState?.run {
            // The secondary button is null whenever negativeButtonViewState is null.
            ButtonViewState(
                annotatedText = annotatedText,
                specs = specs,
            )
        },
        buttonSecondaryOnClick = { viewState.onNegativeButtonAction?.let { onAction(it) } },
    )
    BottomSheetWithVisibility(
        show = viewState.isDisplayed,
        bottomSheetType = bottomSheetViewState,
        onHidden = {
            viewState.onBottomSheetHiddenAction?.let { onAction(it) }
        },
        screenContent = screenContent,
    )
}
