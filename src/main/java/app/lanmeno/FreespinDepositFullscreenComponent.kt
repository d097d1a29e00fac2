/*
 * Renders the fullscreen freespin deposit message in Compose and routes its user actions back to
 * FreespinDepositViewModel. The public entry reads the view model's current state and passes it,
 * with callbacks, to a private layout, so the layout depends only on a
 * FreespinDepositFullscreenViewState value and lambdas. The header's left action, the later
 * button, timer expiry and error dismissal all end in onCloseClicked. Only the primary button
 * calls onCompleteClicked. All text, the countdown and the error flag come from the state, and the
 * layout keeps no state of its own.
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
import com.jaldavex.compose.timer.LegacyTimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.inappmessage.ui.lanmeno.FreespinDepositViewModel
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.toolbar.LogoHeaderComponent
import app.text.style.Spacing
import designsystem.bodyBold
import designsystem.bodyRegular
import designsystem.captionBold
import designsystem.headline
import designsystem.themeColor016
import designsystem.themeColor213
import app.ui.error.ErrorModal

/**
 * Connects the view model to the layout; each recomposition reads the latest state value before
 * drawing.
 */
@Composable
internal fun FreespinDepositFullscreenComponent(
    viewModel: FreespinDepositViewModel,
    ) {
    val viewState = viewModel.viewStatesAsState().value

    FreespinDepositFullscreen(
        state = viewState,
        onClose = viewModel::onCloseClicked,
        onDeposit = { viewModel.onCompleteClicked() },
        onTimerFinished = viewModel::onCloseClicked,
    )
}

/**
 * Stateless layout: a themed full-screen column with the logo header, a centered text and timer
 * block, flexible space, then the description and two buttons at the bottom.
 */
@Composable
private fun FreespinDepositFullscreen(
    state: FreespinDepositFullscreenViewState,
    onClose: () -> Unit,
    onDeposit: () -> Unit,
    onTimerFinished: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.themeColor016),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LogoHeaderComponent(
            onLeftAction = onClose
        )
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
            // The countdown length comes from state.countDownClockMs; when it runs out the message
            // closes exactly as if the later button were tapped.
            LegacyTimerComponent(
                duration = state.countDownClockMs,
                timerType = TimerType.ALTERNATIVE,
                onTimerFinished = onTimerFinished,
            )
        }
        // Weight 1 makes this spacer take all leftover height in the outer column, pushing the
        // description and buttons to the bottom edge on any screen size.
        Spacer(modifier = Modifier.weight(1f))
        RichText(
            modifier = Modifier
                .padding(horizontal = Spacing.Small.dp)
                .padding(bottom = Spacing.Xxxlarge.dp),
            text = state.descriptionText,
            color = MaterialTheme.colors.themeColor213,
            textAlign = TextAlign.Center,
            style = bodyRegular()
        )

        TextButton(
            text = state.ctaText,
            onClick = onDeposit,
            specs = ButtonSpecs(ButtonType.PRIMARY_ALT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.dp)
        )
        // Secondary ghost-style action; it shares onClose with the header and the timer, so
        // dismissing here has the same effect.
        TextButton(
            text = state.laterText,
            onClick = onClose,
            specs = ButtonSpecs(ButtonType.GHOST_ALT),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Spacing.Large.dp, bottom = Spacing.Large.dp)
        )
    }
    // Shown in addition to the screen content, not instead of it; dismissing the modal also closes
    // the message through onClose.
    if (state.showError) {
        ErrorModal(errorModalDismissed = onClose)
    }
}
