/*
 * Shows a winnings banner that slides down from the top when its view state becomes visible,
 * vibrates as it appears, and plays a Lottie animation inside it. WinningsBannerComponent reads
 * the current view state from the view model and hands the view model's onAction to
 * WinningsBanner, so data flows down as state and user taps flow back up as WinningsBannerEvent
 * values. WinningsBanner keeps only UI state: a visibility flag tied to viewState.isVisible and
 * the animation progress, which controls when the close icon appears.
 */
package com.jaldavex.feature.winnings.ui.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import com.jaldavex.compose.extensions.clickableWithInteractionSource
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState

import com.jaldavex.feature.winnings.ui.WinningsCrackLottieResources

import app.haptics.MainDispatchers
import app.haptics.VibratorHelper

import icons.R

import theme.IconSize
import app.text.style.Spacing
import theme.backgroundPrimary
import theme.secondaryInputStart

/**
 * Whether the banner shows is decided only by viewState.isVisible, and taps are only reported
 * through onAction; closing or opening the banner happens when the caller sends a new view state.
 */
@Composable
@Suppress("LongMethod")
fun WinningsBanner(
    viewState: WinningsBannerViewState,
    onAction: (WinningsBannerEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is recreated whenever viewState.isVisible changes, and nothing in this function
    // writes to it, so it always mirrors the incoming view state.
    var isBannerVisible = remember(viewState.isVisible) { mutableStateOf(viewState.isVisible) }
    val context = LocalContext.current
    // Keyed on the flag's value, so the effect runs again only when visibility changes, and it
    // vibrates only when the new value is true, including the first composition if the banner
    // starts visible.
    LaunchedEffect(isBannerVisible.value) {
        if (isBannerVisible.value) {
            VibratorHelper.vibrate(
                context,
                MainDispatchers.main(),
                MainDispatchers.default()
            )
        }
    }

    // The enter and exit offsets are the banner's full height negated, so it slides in from just
    // above its own top edge and leaves the same way, each over 300 ms.
    AnimatedVisibility(
        visible = isBannerVisible.value,
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 300,
            ),
            initialOffsetY = { -it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 300,
            ),
            targetOffsetY = { -it }
        ),
    ) {
        // The caller's modifier is applied first, so its modifiers come before the fixed 88 dp
        // height, background, padding and click handling.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(88.dp)
                .background(MaterialTheme.colors.backgroundPrimary)
                .padding(vertical = Spacing.Xsmall.value)
                .clickable {
                    // Taps on the close icon are consumed by the icon's own handler, so they send
                    // OnCloseClicked rather than this action.
                    onAction(WinningsBannerEvent.OnBannerClicked.INSTANCE)
                }
                .withTestTag("WinningsBannerNotification"),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The composition loads from the raw resource and is null until it is ready.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    resId = WinningsCrackLottieResources.WINNINGS_BANNER_LOTTIE_RES,
                )
            )
            // The default plays once and stops at progress 1.0; with restartOnPlay false, resuming
            // play continues from the current progress rather than starting over.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                restartOnPlay = false,
            )
            // The close button shows up once 70% of the animation has played
            val isCloseButtonVisible by remember { derivedStateOf { progress >= 0.7f } }

            // The 24 dp box overlays the animation and the close icon, with the icon pinned to the
            // end.
            Box(
                modifier = Modifier.height(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Passing progress as a lambda defers the read to drawing, so each frame does not
                // recompose this scope.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.Fit,
                )
                // Visibility comes through derivedStateOf, so this recomposes only when progress
                // crosses the threshold, for example 0.69 to 0.70; no exit transition is given.
                AnimatedVisibility(
                    visible = isCloseButtonVisible,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = Spacing.Small.value),
                    enter = fadeIn(
                        animationSpec = tween(
                            durationMillis = 350,
                        ),
                    ) + slideInHorizontally(
                        animationSpec = tween(
                            durationMillis = 350,
                        ),
                        initialOffsetX = { -it }
                    ),
                ) {
                    // Tapping the icon only sends OnCloseClicked; the banner hides only when a
                    // later view state sets isVisible to false.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_archive_stroke_picto),
                        contentDescription = null,
                        modifier = Modifier
                            .size(IconSize.Medium.value)
                            .clickableWithInteractionSource(
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = {
                                    onAction(WinningsBannerEvent.OnCloseClicked.INSTANCE)
                                }
                            )
                            .withTestTag("WinningsBannerNotificationCloseButton"),
                        tint = MaterialTheme.colors.secondaryInputStart
                    )
                }
            }
        }
    }
}


/**
 * Each new view state from the view model recomposes WinningsBanner, and events go straight to the
 * view model's onAction.
 */
@Composable
fun WinningsBannerComponent(
    viewModel: WinningsBannerViewModel,
    modifier: Modifier = Modifier,
) {
    WinningsBanner(
        viewState = viewStatesAsState(viewModel).value,
        onAction = viewModel::onAction,
        modifier = modifier,
    )
}
