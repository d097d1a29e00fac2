package app.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.progressbar.ProgressBarContent
import com.jaldavex.compose.progressbar.ProgressBarMode
import com.jaldavex.compose.progressbar.ProgressBarSize
import com.jaldavex.compose.progressbar.ProgressBarSizeSpec
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.WinningsViewModel
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.IconResources
import strings.localizedString

/**
 * Binds the header to the view model: it reads the current view state and sends every click back
 * through onProgressHeaderAction.
 */
@Composable
fun ProgressHeaderComponent(
    viewModel: WinningsViewModel,
    modifier: Modifier = Modifier,
) {

    // The cast assumes the view model's state is a ProgressHeaderViewState; any other type throws
    // ClassCastException during composition.
    ProgressHeaderView(
        state = viewModel.viewStatesAsState().value as ProgressHeaderViewState,
        onAction = viewModel::onProgressHeaderAction,
        modifier = modifier,
    )
}

@Composable
private fun ProgressHeaderView(
    state: ProgressHeaderViewState,
    onAction: (ProgressHeaderAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fixed 64 dp row. Box stacks its children, so back and left share the start slot and close
    // and right share the end slot; when both flags of a pair are true they overlap, the later one
    // drawn on top.
    Box(
        modifier = modifier
            .height(64.dp)
            .fillMaxWidth()
            .padding(horizontal = Spacing.Medium.size),
    ) {
        if (state.displayBackButton) {
            // UI tests find each control by its test tag, so renaming a tag breaks those lookups.
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("ProgressHeaderBackButton"),
                onClick = { onBackClick(onAction) },
                state = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.back,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = IconButtonSize.MEDIUM
                    )
                ),
            )
        }
        if (state.displayLeftButton) {
            ButtonFromState(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("ProgressHeaderLeftButton"),
                onClick = { onLeftButtonClick(onAction) },
                state = ButtonViewState(
                    text = localizedString(state.leftButtonLabelResId, "Login"),
                    specs = ButtonSpecs(type = ButtonType.GHOST, size = ButtonSize.MEDIUM)
                )
            )
        }
        // The bar is centred and takes state.progress unchanged.
        if (state.displayProgress) {
            ProgressBarContent(
                progress = state.progress,
                mode = ProgressBarMode.Default,
                progressBarSize = ProgressBarSize.SmallSize,
                modifier = Modifier.align(Alignment.Center),
                size = ProgressBarSizeSpec.MediumSize
            )
        }
        if (state.displayCloseButton) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("ProgressHeaderCloseButton"),
                onClick = { onCloseClick(onAction) },
                state = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.close,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = IconButtonSize.MEDIUM
                    )
                )
            )
        }
        if (state.displayRightButton) {
            ButtonFromState(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("ProgressHeaderRightButton"),
                onClick = { onRightButtonClick(onAction) },
                state = ButtonViewState(
                    text = localizedString(state.rightButtonLabelResId, "Quit"),
                    specs = ButtonSpecs(type = ButtonType.GHOST, size = ButtonSize.MEDIUM)
                )
            )
        }
    }
}

/**
 * Each handler sends exactly one fixed action, so what a click does is decided only by the view
 * model.
 */
private fun onBackClick(onAction: (ProgressHeaderAction) -> Unit) {
    onAction(ProgressHeaderAction.BackButtonClicked)
}

private fun onLeftButtonClick(onAction: (ProgressHeaderAction) -> Unit) {
    onAction(ProgressHeaderAction.LeftButtonClicked)
}

private fun onCloseClick(onAction: (ProgressHeaderAction) -> Unit) {
    onAction(ProgressHeaderAction.CloseButtonClicked)
}

private fun onRightButtonClick(onAction: (ProgressHeaderAction) -> Unit) {
    onAction(ProgressHeaderAction.RightButtonClicked)
}
