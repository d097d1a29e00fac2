/*
 * Renders a full-screen deposit prompt from the view model's current view state and sends every
 * user interaction back to the view model as a DepositAction. The public entry point observes the
 * state and passes it, together with handleDepositAction, to a private layout that holds no state
 * of its own. That layout puts the header, amount, main text and countdown at the top. A weighted
 * spacer pushes the subtitle and the two buttons to the bottom, and the close, timer-expiry,
 * primary and secondary events each send a distinct action.
 */
package com.jaldavex.inappmessage.ui.elmemex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import coil.compose.rememberAsyncImagePainter
import betting2.Visibility
import elmemex.viewmodel.ElmeMexDepositFullscreenViewState
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.background_01
import theme.text_primary
import com.jaldavex.compose.timer.LegacyTimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.toolbar.LogoHeaderComponent

@Composable
fun ElmeMexDepositFullscreenComponent(viewModel: ElmeMexFullscreenViewModel) {
    // Reading the delegated state during composition means each new view state recomposes the
    // layout below.
    val state by viewModel.viewStatesAsState()
    // Passing a function reference keeps the layout independent of the view model, so it depends
    // only on the state and the callback.
    ElmeMexDepositFullscreen(state, viewModel::handleDepositAction)
}

@Composable
private fun ElmeMexDepositFullscreen(
    viewState: ElmeMexDepositFullscreenViewState,
    onAction: (DepositAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background_01)
            // An optional background image is painted over the background color
            .then(
                when (val background = viewState.backgroundUrl) {
                    // Gone adds no modifier, so only the background color shows; Visible paints
                    // its data, loaded asynchronously and cropped to fill the column.
                    Visibility.Gone -> Modifier
                    is Visibility.Visible<*> -> Modifier.paint(
                        painter = rememberAsyncImagePainter(model = background.data),
                        contentScale = ContentScale.Crop
                    )
                }
            )
            .padding(horizontal = Spacing.Small.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header's left action is the close control, and it only reports CloseClicked.
        LogoHeaderComponent(
            onLeftAction = { onAction(DepositAction.CloseClicked) }
        )

        Spacer(modifier = Modifier.height(Spacing.Xxxlarge.dp))

        // The amount is limited to one line, and the display text style's font size is passed as
        // the smallest size allowed.
        AutoResizeText(
            text = AnnotatedString(viewState.amount),
            minFontSize = TextStyles.displayTextStyle().fontSize,
            color = MaterialTheme.colors.text_primary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            textStyle = TextStyles.textStyle22Bb(),
        )
        RichText(
            state = viewState.mainText,
            modifier = Modifier.padding(bottom = Spacing.Large.dp),
            color = MaterialTheme.colors.text_primary,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14Bb()
        )
        // When countDownDuration runs out, TimerEnded is sent, and the view model decides what
        // happens on expiry.
        LegacyTimerComponent(
            duration = viewState.countDownDuration,
            timerType = TimerType.ALTERNATIVE,
            onTimerFinished = { onAction(DepositAction.TimerEnded) }
        )
        // The weighted spacer takes all leftover height and pins the subtitle and buttons to the
        // bottom, whatever the length of the text above.
        Spacer(modifier = Modifier.weight(1f))
        RichText(
            state = viewState.subtitleText,
            modifier = Modifier.padding(bottom = Spacing.Xxxlarge.dp),
            color = MaterialTheme.colors.text_primary,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle12Bb()
        )
        // The two buttons differ only in action, label and type, and the smaller bottom padding on
        // this one groups them as a pair.
        StyledButton(
            onClick = { onAction(DepositAction.PrimaryButtonClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.Small.dp),
            text = AnnotatedString(viewState.ctaText),
            specs = ButtonSpecs(ButtonType.PRIMARY_ALT)
        )
        StyledButton(
            onClick = { onAction(DepositAction.SecondaryButtonClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.Large.dp),
            text = AnnotatedString(viewState.laterText),
            specs = ButtonSpecs(ButtonType.GHOST_ALT)
        )
    }
}
