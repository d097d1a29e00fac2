/*
 * Draws a full-screen in-app offer from an ElmeMexImmediateFullscreenViewState and turns each tap
 * and the countdown's end into an ElmeMexInAppMessageAction. The public composable collects the
 * view model's states and hands the current state to the private layout, with viewModel::onAction
 * as the callback. The layout only reads fields from the state and only sends actions through the
 * callback. Each send goes through a small helper that passes one action object, so the effects of
 * every action are decided in the view model.
 */
package com.jaldavex.inappmessage.ui.elmemex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import betting2.Visibility
import elmemex.viewmodel.ElmeMexImmediateFullscreenViewState
import coil.compose.rememberAsyncImagePainter
import com.jaldavex.compose.timer.LegacyTimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.AutoResizeText
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.timer.TimerType
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.textColor
import designsystem.themeColor128

/**
 * Stateless layout, top to bottom: decline button, reward amount, reward text and timer, a
 * flexible gap, body text, primary button and close button.
 */
@Composable
private fun ElmeMexImmediateFullscreen(
    state: ElmeMexImmediateFullscreenViewState,
    onAction: (ElmeMexInAppMessageAction) -> Unit
) {
    // The theme colour is applied before the optional paint modifier, so it sits beneath the
    // cropped image and is all that shows when no image is drawn.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.themeColor128)
            .then(
                // The background image is only drawn when a URL is present
                when (val backgroundUrl = state.backgroundUrl) {
                    // An empty Modifier makes then() add nothing, which leaves only the colour
                    // background.
                    Visibility.Gone -> Modifier
                    is Visibility.Visible<*> -> Modifier.paint(
                        painter = rememberAsyncImagePainter(backgroundUrl.data),
                        contentScale = ContentScale.Crop
                    )
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top-right decline control. Its tap sends ElmeMexDeclineButtonClicked, which the view model
        // turns into a mission claim before the screen closes.
        TextButton(
            onClick = { onDeclineButtonClick(onAction) },
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = Spacing.Large.size, end = Spacing.Small.size),
            text = state.declineText,
            specs = ButtonSpecs(
                type = ButtonType.GHOST_ALT,
            ),
        )
        // The inner column gives the reward block one shared horizontal padding and centres its
        // children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.size),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Pushes the reward amount well below the decline button.
            Spacer(modifier = Modifier.height(Spacing.Xxxlarge.size))
            // maxLines = 1 keeps the amount on one line, and minFontSize, taken from the large
            // text style, is the smallest size the widget may shrink it to.
            AutoResizeText(
                text = AnnotatedString(state.rewardAmountText),
                minFontSize = TextStyles.largeTextStyle().fontSize,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.textColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                textStyle = TextStyles.textStyle148Ba()
            )
            // rewardText is the AnnotatedStringState built in the view model, which carries the
            // bold, italic and underline tag rules and the virtual money icon content.
            RichText(
                text = state.rewardText,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.textColor,
                textAlign = TextAlign.Center,
                style = TextStyles.textStyle46Ea()
            )
            // When the countdown ends, the screen asks to close through ElmeMexTimerEnded.
            LegacyTimerComponent(
                duration = state.countDownDuration,
                timerType = TimerType.ALTERNATIVE,
                onTimerFinished = { onTimerFinished(onAction) },
                modifier = Modifier.padding(top = Spacing.Large.size),
            )
        }
        // Weight 1f takes all the height the other children leave, so the body text and both
        // buttons sit at the bottom instead of right after the timer.
        Spacer(modifier = Modifier.weight(1f))
        // Body text comes from the template's action field and sits just above the primary button.
        Text(
            text = state.text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.size)
                .padding(bottom = Spacing.Xxxlarge.size),
            color = MaterialTheme.colors.textColor,
            textAlign = TextAlign.Center,
            style = TextStyles.bodyTextStyle()
        )
        // Primary call to action; maps to ElmeMexPrimaryButtonClicked.
        TextButton(
            onClick = { onPrimaryButtonClick(onAction) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.size)
                .padding(bottom = Spacing.Large.size),
            text = state.buttonText,
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY_ALT,
            )
        )
        // Close link; maps to ElmeMexSecondaryButtonClicked.
        TextButton(
            onClick = { onSecondaryButtonClick(onAction) },
            modifier = Modifier.padding(bottom = Spacing.Small.size),
            text = state.closeText,
            specs = ButtonSpecs(
                type = ButtonType.GHOST_ALT,
            )
        )
    }
}

/**
 * Each helper below sends one shared INSTANCE, so repeated taps pass the same object every time.
 */
private fun onPrimaryButtonClick(onAction: (ElmeMexInAppMessageAction) -> Unit) {
    onAction(ElmeMexInAppMessageAction.ElmeMexPrimaryButtonClicked.INSTANCE)
}

private fun onSecondaryButtonClick(onAction: (ElmeMexInAppMessageAction) -> Unit) {
    onAction(ElmeMexInAppMessageAction.ElmeMexSecondaryButtonClicked.INSTANCE)
}

private fun onDeclineButtonClick(onAction: (ElmeMexInAppMessageAction) -> Unit) {
    onAction(ElmeMexInAppMessageAction.ElmeMexDeclineButtonClicked.INSTANCE)
}

/**
 * Called by the timer's onTimerFinished, and the view model answers by emitting Close.
 */
private fun onTimerFinished(onAction: (ElmeMexInAppMessageAction) -> Unit) {
    onAction(ElmeMexInAppMessageAction.ElmeMexTimerEnded.INSTANCE)
}

@Composable
fun ElmeMexImmediateFullscreenComponent(viewModel: ElmeMexImmediateFullscreenViewModel) {
    // The delegated state is read during composition, so a new view state redraws the layout.
    val state by viewModel.viewStatesAsState()
    // The method reference gives the layout a callback without handing it the view model.
    ElmeMexImmediateFullscreen(state, viewModel::onAction)
}
