/*
 * Draws the immediate freespin message full screen from FreespinImmediateFullscreenViewModel. The
 * public composable reads the view model's state and hands it, along with three of the view
 * model's methods, to a private layout that knows only the state and the callbacks. That layout
 * stacks the decline button, the title block, the text, and the validate and close buttons in one
 * column. A weighted spacer pushes the text and the lower buttons to the bottom, and the error
 * modal is laid over everything while the state asks for it.
 */
package app.lanmeno

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.style.Spacing
import app.ui.error.ErrorModal
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.inappmessage.ui.lanmeno.FreespinImmediateFullscreenViewModel
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import designsystem.bodyBold
import designsystem.bodyRegular
import designsystem.captionBold
import designsystem.headline
import designsystem.themeColor016
import designsystem.themeColor213

/**
 * The immediate freespin message: the reward titles, a validate button that claims the linked
 * mission, and decline and close buttons that dismiss the message.
 */
@Composable
fun FreespinImmediateFullscreenComponent(viewModel: FreespinImmediateFullscreenViewModel) {
    // Reading .value here subscribes this composable to the state, so every new state from the
    // view model redraws the screen.
    val viewState = viewModel.viewStatesAsState().value

    // Decline and close both map to onDismiss. Dismissing the error modal maps to onRetryClicked,
    // so closing the error starts the view model's retry instead of leaving the screen.
    FreespinImmediateFullscreen(
        state = viewState,
        onValidate = viewModel::subscribeToMissions,
        onDismiss = viewModel::onDismiss,
        onErrorClosed = viewModel::onRetryClicked,
    )
}

@Composable
private fun FreespinImmediateFullscreen(
    state: FreespinImmediateFullscreenViewState,
    onValidate: () -> Unit,
    onDismiss: () -> Unit,
    onErrorClosed: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.themeColor016),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Sits at the top end of the screen and does the same as the close button at the bottom.
        TextButton(
            text = state.declineText,
            onClick = onDismiss,
            specs = ButtonSpecs(ButtonType.GHOST_ALT),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = Spacing.Large.dp, end = Spacing.Small.dp)
        )
        // An inner column, so the three titles share the medium side padding and stay centred.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Medium.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.aboveTitle,
                color = MaterialTheme.colors.themeColor213,
                textAlign = TextAlign.Center,
                style = bodyBold()
            )
            RichText(
                text = state.middleTitle,
                color = MaterialTheme.colors.themeColor213,
                textAlign = TextAlign.Center,
                style = headline()
            )
            Text(
                text = state.belowTitle,
                color = MaterialTheme.colors.themeColor213,
                textAlign = TextAlign.Center,
                style = captionBold()
            )
        }
        // Takes all the height the other children leave, so the text and the two lower buttons
        // stay at the bottom whatever the size of the titles.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = state.text,
            modifier = Modifier
                .padding(horizontal = Spacing.Small.dp)
                .padding(bottom = Spacing.Xxxlarge.dp),
            color = MaterialTheme.colors.themeColor213,
            textAlign = TextAlign.Center,
            style = bodyRegular()
        )
        // Calls subscribeToMissions; unlike the other two buttons, it does not call onDismiss.
        TextButton(
            text = state.validateButtonText,
            onClick = onValidate,
            specs = ButtonSpecs(ButtonType.PRIMARY_ALT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.dp)
        )
        TextButton(
            text = state.closeText,
            onClick = onDismiss,
            specs = ButtonSpecs(ButtonType.GHOST_ALT),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Spacing.Large.dp, bottom = Spacing.Large.dp)
        )
    }
    // Drawn after the column so the modal sits over the content.
    if (state.showError) {
        // Shown for as long as showError stays true; dismissing it calls onErrorClosed.
        ErrorModal(errorModalDismissed = onErrorClosed)
    }
}
