package documents.upload

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.buttons.ButtonViewState

@Composable
internal fun DocumentsBottomSheetView(
    viewState: DocumentsBottomSheetViewState,
    onAction: (DocumentsBottomSheetEvent) -> Unit,
    screenContent: @Composable () -> Unit,
) {
    val bottomSheetViewState = BottomSheetViewState.CustomBottomSheetViewState(
        illustration = viewState.iconViewState,
        title = viewState.title,
        subtitle = viewState.subtitle.takeIf { viewState.isSubtitleDisplayed },
        buttonPrimary = viewState.positiveButtonViewState.run {
            ButtonViewState(
                text = text,
                specs = specs,
            )
        },
        buttonPrimaryOnClick = {
            viewState.onPositiveButtonAction?.let { onAction(it) }
        },
        buttonSecondary = viewState.negativeButtonViewState?.run {
            ButtonViewState(
                text = text,
                specs = specs,
            )
        },
        buttonSecondaryOnClick = { viewState.onNegativeButtonAction?.let { onAction(it) } },
    )
    BottomSheetWithVisibility(
        isVisible = viewState.isDisplayed,
        bottomSheetViewState = bottomSheetViewState,
        onDismiss = {
            viewState.onBottomSheetHiddenAction?.let { onAction(it) }
        },
        screenContent = screenContent,
    )
}
