/*
 * Shows a banner that slides down from the top while a view model's state says it is visible. The
 * public composable collects the state and passes it, with the view model's action handler, to a
 * private composable that runs the sequence. When the banner becomes visible, the device vibrates
 * and the logo animation starts. Once the logo is nearly finished, the content fades and slides
 * in.
 */
package com.jaldavex.feature.zenvaza.ui.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.collectViewStateAsState
import app.text.style.Spacing
import app.haptics.MainDispatchers
import app.haptics.VibratorHelper
import zenvaza.R
import androidx.compose.ui.unit.dp

@Composable
fun WelritroNotificationComponent(
    viewModel: WelritroNotificationViewModel,
    modifier: Modifier = Modifier,
) {
    // Each new view state recomposes the banner, and its actions go straight back to the view
    // model.
    val state by viewModel.collectViewStateAsState()
    WelritroNotification(
        state = state,
        onAction = viewModel::onAction,
        modifier = modifier,
    )
}

@Composable
private fun WelritroNotification(
    state: WelritroNotificationViewState,
    onAction: (NotificationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on state.isVisible, so a new value from the view model re-creates this flag with that
    // value.
    var isNotificationVisible by remember(state.isVisible) { mutableStateOf(state.isVisible) }
    // Keyed on visibility, so each show or hide resets the logo to not playing until the effect
    // below starts it.
    var isLogoPlaying by remember(isNotificationVisible) { mutableStateOf(false) }
    val context = LocalContext.current
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(state.logoResourceIdentifier))

    // Hiding does nothing here. Showing vibrates once and starts the logo.
    LaunchedEffect(isNotificationVisible) {
        if (isNotificationVisible) {
            VibratorHelper.vibrate(context, MainDispatchers.main(), MainDispatchers.default())
            isLogoPlaying = true
        }
    }

    // Both offsets are minus the banner's full height, so it slides in from above the top edge and
    // back out over 300 ms.
    AnimatedVisibility(
        visible = isNotificationVisible,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 300),
            initialOffsetY = { -it },
        ),
        exit = slideOutVertically(
            animationSpec = tween(durationMillis = 300),
            targetOffsetY = { -it },
        ),
    ) {
        // A tap anywhere on the 88 dp banner reports OnNotificationClicked. The background is
        // cropped from its top start corner.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(88.dp)
                .paint(
                    painter = painterResource(R.drawable.welritro_notification_background),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.Crop,
                )
                .clickable { onAction(NotificationAction.OnNotificationClicked.INSTANCE) },
            contentAlignment = Alignment.BottomStart,
        ) {
            // With restartOnPlay, the logo replays from the start each time isLogoPlaying turns
            // true.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                isPlaying = isLogoPlaying,
                restartOnPlay = true,
            )
            // True from 95% progress onward. It is rebuilt whenever isLogoPlaying changes.
            val isLogoAnimationEnding by remember(isLogoPlaying) {
                derivedStateOf { progress >= 0.95f }
            }

            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Spacing.Xsmall.size),
                contentScale = ContentScale.Crop,
            )

            // The text slides in from its own width to the right while fading in, so it appears
            // only as the logo ends.
            AnimatedVisibility(
                visible = isLogoAnimationEnding,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                enter = fadeIn() + slideInHorizontally(
                    animationSpec = tween(durationMillis = 500),
                    initialOffsetX = { it },
                ),
            ) {
                WelritroNotificationContent(state = state, onAction = onAction)
            }
        }
    }
}
