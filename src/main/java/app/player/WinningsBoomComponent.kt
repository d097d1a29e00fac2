/*
 * Draws the winnings "boom" screen inside one Box, whose later children paint over earlier ones.
 * An invisible copy of the final total reports a font size, and the visible counting amount reuses
 * it. A title and that amount fade in at the bottom when the view state allows. For
 * RepeatMode.NONE a static background plus a sticker image are layered on top; otherwise a Lottie
 * text animation and a run of sticker Lotties are drawn there.
 */
package app.player

import winnings3.MarketViewStateConverter
import winnings3.WinningsAmount
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.animation.AmountAnimation
import com.jaldavex.compose.animation.MultipleLottieAnimation
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.feature.winnings.ui.WinningsLayoutResources
import app.haptics.MainDispatchers
import app.haptics.VibratorHelper
import compose.text.stringResource
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.textColor

/**
 * formatAmount turns a raw amount into the state WinningsAmount displays; shouldAnimateTotal false
 * makes the total appear without counting up.
 */
@Composable
fun WinningsBoom(
    viewState: WinningsItem.BoomItem,
    formatAmount: (Double) -> MarketViewStateConverter,
    modifier: Modifier = Modifier,
    shouldAnimateTotal: Boolean = false,
) {
    // The context is shared by the vibration call and the sticker image request.
    val context = LocalContext.current
    // With control points (0,1) and (0,1) the curve climbs steeply and then flattens, so the count
    // races toward the total and settles slowly.
    val easing = remember { CubicBezierEasing(0f, 1f, 0f, 1f) }

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier,
    ) {
        // Font size of the visible amount, updated by the invisible amount below.
        var amountFontSize by remember(viewState.totalWinnings) {
            // Keyed on totalWinnings, so a new total starts again from the style's default size
            // until the hidden copy reports.
            mutableStateOf(TextStyles.textStyle106Ba().fontSize)
        }

        // Alpha 0 keeps this copy laid out but unseen; it always shows the final total, so every
        // intermediate amount is drawn at the size reported for the final one.
        WinningsAmount(
            viewState = formatAmount(viewState.totalWinnings),
            modifier = Modifier.alpha(alpha = 0f),
            onTextLayout = { amountFontSize = it },
        )
        // Aligned to the bottom centre with extra bottom padding; toggling
        // isBottomInformationVisible fades the title and amount in or out.
        AnimatedVisibility(
            visible = viewState.isBottomInformationVisible,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = Spacing.Xxxlarge.value),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = Spacing.Small.value),
                verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = viewState.title.stringResource(),
                    color = MaterialTheme.colors.textColor,
                    textAlign = TextAlign.Center,
                    style = TextStyles.textStyle28Ea(),
                )

                // A zero duration jumps straight to the total, while for example 1500 counts up
                // over 1.5 s with the shared easing. The vibration call sits in the content
                // lambda, so it runs each time this content recomposes.
                AmountAnimation(
                    amount = viewState.totalWinnings,
                    animationSpec =
                        tween(
                            durationMillis =
                                if (shouldAnimateTotal) {
                                    viewState.totalWinningsAnimationDurationMillis
                                } else {
                                    0
                                },
                            easing = easing,
                        ),
                ) { amount ->
                    VibratorHelper.vibrate(context, MainDispatchers.main())
                    // The style copy swaps in the measured font size while keeping the rest of
                    // textStyle106Ba.
                    WinningsAmount(
                        viewState = formatAmount(amount),
                        textStyle = TextStyles.textStyle106Ba().copy(fontSize = amountFontSize),
                    )
                }
            }
        }

        // The animation type decides between static artwork and Lottie playback.
        if (viewState.animationType == RepeatMode.NONE) {
            // The background resource is drawn first so the sticker image paints over it.
            Image(
                painter = painterResource(WinningsLayoutResources.resourceId),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )

            // Crossfade is off, so the sticker appears at once when loaded.
            AsyncImage(
                model =
                    ImageRequest.Builder(context).data(
                        viewState.stickerImageUrl,
                    ).crossfade(false).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // The composition is null until the raw resource has loaded, so the animation below
            // shows nothing until then.
            val composition by
                rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(viewState.boomTextLottie),
                )

            // Playback and the number of iterations both come from the animation type.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxWidth(),
                isPlaying = viewState.animationType.isRepeating,
                iterations = viewState.animationType.repeatCount,
                contentScale = ContentScale.Crop,
            )

            // Every sticker URL is played, one after the other.
            MultipleLottieAnimation(
                lottieUrls = viewState.stickerLottieUrls.toTypedArray(),
                modifier = Modifier.fillMaxWidth(),
                isPlaying = viewState.animationType.isRepeating,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
