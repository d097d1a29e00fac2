/*
 * Draws the splash error screen from SplashErrorViewModel's state: a looping Lottie animation, a
 * title, a description and a secondary retry button, stacked and centered on the background color.
 * The state is collected only while the lifecycle is at least started, and each new state
 * recomposes the screen. The retry button only sends OnRetryClicked to the view model; the loading
 * flag it reads back both disables it and shows its loader.
 */
package com.jaldavex.feature.splash.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton

/**
 * The splash error screen: the error's animation, title and description, and a retry button that
 * shows a loader while the view model retries.
 */
@Composable
fun SplashErrorComponent(viewModel: SplashErrorViewModel, modifier: Modifier = Modifier) {
    // Delegated with by, so each read of viewState goes through the collected State and a new
    // emission recomposes this function.
    val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
    val colors = MaterialTheme.colors
    // The composition is remembered per animationResId; a new id in the state loads its raw
    // resource again, and until loading ends the animation draws nothing.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.animationResId))

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = ColorTokens.backgroundColor(colors)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed at 160dp tall and full width; IterateForever keeps it looping for as long as the
        // screen shows.
        LottieAnimation(
            composition = lottieComposition,
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth(),
            iterations = LottieConstants.IterateForever,
        )
        Text(
            text = stringResource(viewState.title),
            modifier = Modifier
                .padding(top = Spacing.Small.dp)
                .padding(horizontal = Spacing.Xlarge.dp),
            color = ColorTokens.titleColor(colors),
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle16BbCached(),
        )
        Text(
            text = stringResource(viewState.description),
            modifier = Modifier
                .padding(top = Spacing.Xsmall.dp)
                .padding(horizontal = Spacing.Xlarge.dp),
            color = ColorTokens.bodyColor(colors),
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14EbCached(),
        )
        // Both flags follow isLoading: while it is true the button is disabled and shows its
        // loader, and it comes back once the view model clears the flag.
        TextButton(
            onClick = { viewModel.handleAction(SplashErrorEvent.OnRetryClicked.Instance) },
            modifier = Modifier.padding(top = Spacing.Small.dp),
            text = stringResource(viewState.buttonText),
            specs = ButtonSpecs(type = ButtonType.SECONDARY),
            enabled = !viewState.isLoading,
            loading = viewState.isLoading,
        )
    }
}
