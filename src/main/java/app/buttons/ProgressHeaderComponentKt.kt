/*
 * Renders a 64 dp header row whose back, left, progress, close and right elements are each shown
 * or hidden by a flag in ProgressHeaderViewState. ProgressHeaderComponent reads the view model's
 * current state and hands it, with the view model's postEvent as the click sink, to the stateless
 * ProgressHeaderView. Each click goes through a small private handler that posts one ButtonAction
 * back to the view model.
 */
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
import com.jaldavex.compose.progressbar.ProgressBar
import com.jaldavex.compose.progressbar.ProgressBarMode
import com.jaldavex.compose.progressbar.ProgressBarSize
import com.jaldavex.compose.progressbar.ProgressBarSizeSpec
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.ProgressHeaderViewModel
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
import compose.text.stringResourceWithPreview

/**
 * Entry point that binds a ProgressHeaderViewModel to the layout; the header is drawn from
 * whatever state value this call reads.
 */
@Composable
fun ProgressHeaderComponent(
    viewModel: ProgressHeaderViewModel,
    modifier: Modifier = Modifier,
) {

    // The cast throws ClassCastException if the view model's current state is not a
    // ProgressHeaderViewState, so this view model is expected to emit only that type.
    ProgressHeaderView(
        state = viewModel.viewStatesAsState().value as ProgressHeaderViewState,
        onAction = viewModel::postEvent,
        modifier = modifier,
    )
}

/**
 * Stateless layout: it only reads state and reports clicks through onAction, so it can be driven
 * by any sink that accepts a ButtonAction.
 */
@Composable
private fun ProgressHeaderView(
    state: ProgressHeaderViewState,
    onAction: (ButtonAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box stacks its children in declaration order, so elements aligned to the same side overlap
    // and the later one draws on top.
    Box(
        modifier = modifier
            .height(64.dp)
            .fillMaxWidth()
            .padding(horizontal = Spacing.Medium.size),
    ) {
        // The back button shares the CenterStart slot with the left text button; if both flags are
        // true, the left button is drawn over it.
        if (state.displayBackButton) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("ProgressHeaderBackButton"),
                onClick = { onBackClick(onAction) },
                viewState = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.back,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = IconButtonSize.MEDIUM
                    )
                ),
            )
        }
        // Shown in the default state, because displayLeftButton defaults to true; its label comes
        // from leftButtonLabelResId.
        if (state.displayLeftButton) {
            ButtonFromState(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("ProgressHeaderLeftButton"),
                onClick = { onLeftButtonClick(onAction) },
                viewState = ButtonViewState(
                    text = stringResourceWithPreview(state.leftButtonLabelResId, "Login"),
                    specs = ButtonSpecs(type = ButtonType.GHOST, size = ButtonSize.MEDIUM)
                )
            )
        }
        // Centered between the two side slots; state.progress is passed straight through with no
        // clamping here.
        if (state.displayProgress) {
            ProgressBar(
                percentage = state.progress,
                animationProgressDuration = ProgressBarMode.Default,
                progressBarHeight = ProgressBarSize.SmallSize,
                modifier = Modifier.align(Alignment.Center),
                flameSize = ProgressBarSizeSpec.MediumSize
            )
        }
        // Shares CenterEnd with the right text button, which is declared after it and so draws on
        // top when both are shown.
        if (state.displayCloseButton) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("ProgressHeaderCloseButton"),
                onClick = { onCloseClick(onAction) },
                viewState = IconButtonViewState(
                    specs = IconButtonSpecs(
                        decoration = IconResources.close,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = IconButtonSize.MEDIUM
                    )
                )
            )
        }
        // Also visible by default, because displayRightButton defaults to true; its label comes
        // from rightButtonLabelResId.
        if (state.displayRightButton) {
            ButtonFromState(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("ProgressHeaderRightButton"),
                onClick = { onRightButtonClick(onAction) },
                viewState = ButtonViewState(
                    text = stringResourceWithPreview(state.rightButtonLabelResId, "Quit"),
                    specs = ButtonSpecs(type = ButtonType.GHOST, size = ButtonSize.MEDIUM)
                )
            )
        }
    }
}

/**
 * Each handler wraps one fixed ButtonAction, so the click lambdas stay one line and the
 * button-to-action mapping sits in one place.
 */
private fun onBackClick(onAction: (ButtonAction) -> Unit) {
    onAction(ButtonAction.BackButtonClicked.instance)
}

private fun onLeftButtonClick(onAction: (ButtonAction) -> Unit) {
    onAction(ButtonAction.LeftButtonClicked.instance)
}

private fun onCloseClick(onAction: (ButtonAction) -> Unit) {
    onAction(ButtonAction.CloseButtonClicked.instance)
}

private fun onRightButtonClick(onAction: (ButtonAction) -> Unit) {
    onAction(ButtonAction.RightButtonClicked.instance)
}
