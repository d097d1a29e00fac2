/*
 * Renders a full-screen deposit offer from a view model's state stream. The public entry point
 * collects the current state and passes it, together with view-model callbacks, to a dispatcher
 * that shows an error modal, a centred spinner or the offer screen. The offer screen stacks a
 * cropped background image under a top section (card image, description and countdown) and a
 * bottom section (title, reward text and two buttons). Both the error modal's close action and the
 * secondary button go to the same dismiss callback. The countdown reports its end back to the view
 * model.
 */
package com.jaldavex.inappmessage.ui.elmemex.melsatra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.timer.LegacyTimerComponent
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.timer.TimerType
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.textStyle16BbCached
import designsystem.textStyle22Ca
import designsystem.themeColor054
import designsystem.themeColor108
import designsystem.themeColor136
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.error.ErrorModal
import compose.text.viewStateStringResourceWithPreview
import drawable.ShareBoxBackground
import coil.compose.AsyncImage

@Composable
fun MelsaTraDepositFullscreenComponent(
    viewModel: MelsaTraViewModel,
) {
    // The state is read through a delegate, so each new view state the view model emits recomposes
    // the whole screen.
    val state by viewModel.viewStatesAsState()

    // The full-size modifier is forwarded to the loading and offer layouts. The error modal does
    // not receive it.
    MelsaTraDepositFullscreen(
        state = state,
        onCloseClick = viewModel::onDismiss,
        onDepositClick = { viewModel.onCtaClicked() },
        onTimerFinished = viewModel::onTimerFinished,
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
private fun MelsaTraDepositFullscreen(
    state: MelsaTraState,
    onCloseClick: () -> Unit,
    onDepositClick: () -> Unit,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Error and Loading are matched as single values, while Success is matched by type because it
    // carries the offer data used by every section below.
    when (state) {
        // Only the close callback reaches the modal, so on failure the user can only dismiss.
        MelsaTraState.Error -> ErrorModal(onCloseClick)

        MelsaTraState.Loading -> LoadingContent(modifier = modifier)
        is MelsaTraState.Success ->
            AvailableMelsaTraScreen(
                state = state,
                onTimerFinished = onTimerFinished,
                onPrimaryClick = onDepositClick,
                onSecondaryClick = onCloseClick,
                modifier = modifier,
            )
    }
}

@Composable
private fun AvailableMelsaTraScreen(
    state: MelsaTraState.Success,
    onTimerFinished: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are drawn in declaration order. The background goes first, and the two sections are
    // pinned to opposite edges on top of it.
    Box(
        modifier = modifier,
    ) {
        // matchParentSize makes the image take the Box's size without affecting how the Box is
        // measured. The placeholder shows while loading, and a flat theme colour replaces the
        // image if loading fails. Both are clipped to the same rounded corners.
        AsyncImage(
            model = state.backgroundUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(Radius.Large.dp)),
            placeholder = painterResource(ShareBoxBackground.resId),
            error = ColorPainter(themeColor108(MaterialTheme.colors)),
            contentScale = ContentScale.Crop,
        )

        TopPart(
            state = state,
            onTimerFinished = onTimerFinished,
            modifier = Modifier.align(Alignment.TopCenter),
        )

        BottomPart(
            state = state,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
}

@Composable
private fun BottomPart(
    state: MelsaTraState.Success,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied after fillMaxWidth, so the full width is kept and the content is inset by
    // Medium on each side. The large bottom padding keeps the buttons away from the screen edge.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Medium.dp)
                .padding(bottom = Spacing.Xxxlarge.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = state.title,
            modifier = Modifier.padding(horizontal = Spacing.Small.dp),
            color = themeColor136(MaterialTheme.colors),
            style = textStyle16BbCached,
            textAlign = TextAlign.Center,
        )

        // The Xxxlarge bottom padding here is what separates the reward text from the primary
        // button.
        Text(
            text = state.rewardText,
            modifier =
                Modifier
                    .padding(horizontal = Spacing.Small.dp)
                    .padding(top = Spacing.Xxxsmall.dp, bottom = Spacing.Xxxlarge.dp),
            color = themeColor136(MaterialTheme.colors),
            style = textStyle22Ca,
            textAlign = TextAlign.Center,
        )

        TextButton(
            onClick = onPrimaryClick,
            modifier = Modifier.fillMaxWidth(),
            text = state.primaryCtaText,
            specs =
                ButtonSpecs(
                    type = ButtonType.PRIMARY_ALT,
                ),
        )

        // The label comes from a string-resource value in the state. The literal is only the
        // preview fallback. The top padding spaces this button from the primary one.
        TextButton(
            onClick = onSecondaryClick,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Large.dp),
            text = viewStateStringResourceWithPreview(state.secondaryCtaText, "Mas tarde"),
            specs =
                ButtonSpecs(
                    type = ButtonType.GHOST_ALT,
                ),
        )
    }
}

@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = themeColor054(MaterialTheme.colors),
        )
    }
}

@Composable
private fun TopPart(
    state: MelsaTraState.Success,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Medium.dp)
                .padding(top = Spacing.Xxxlarge.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has a fixed card size from MelsaTraDimens. Because the padding comes after
        // height, the Small bottom inset is taken from inside that height and adds no extra space.
        // Unlike the background image, it has no error painter.
        AsyncImage(
            model = state.imageUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .height(MelsaTraDimens.INSTANCE.cardHeight.dp)
                    .width(MelsaTraDimens.INSTANCE.cardWidth.dp)
                    .padding(bottom = Spacing.Small.dp),
            placeholder = painterResource(ShareBoxBackground.resId),
            contentScale = ContentScale.Crop,
        )

        Text(
            text = state.descriptionText,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.Medium.dp),
            color = themeColor136(MaterialTheme.colors),
            style = textStyle22Ca,
            textAlign = TextAlign.Center,
        )

        // The duration is taken straight from the state. When it runs out, onTimerFinished is
        // forwarded to the view model's onTimerFinished, which decides what the screen does next.
        LegacyTimerComponent(
            duration = state.countDownClockMs,
            timerType = TimerType.ALTERNATIVE,
            onTimerFinished = onTimerFinished,
        )
    }
}
