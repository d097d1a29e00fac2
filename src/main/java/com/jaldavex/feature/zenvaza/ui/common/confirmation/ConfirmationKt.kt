/*
 * Shows a confirmation screen with a Lottie animation on top and content below that depends on the
 * view state's subtype: either potential winnings with optional tax text, or a prediction
 * selection card. The view state's type supplies the animation's raw resource id, so each subtype
 * plays its own animation. Playback is held back by a short delay that starts when the screen
 * enters composition.
 */
package com.jaldavex.feature.zenvaza.ui.common.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.IfVisible
import com.jaldavex.compose.extensions.withTestTag
import app.challenge.amount.ChallengeAmount
import kotlinx.coroutines.delay
import app.prediction.SelectionCard
import app.resources4.StringResIds
import betting2.TextResource
import app.text.style.Spacing
import app.text.style.TextStyles
import style.textInverse
import style.textSecondary
import compose.text.stringResource
import compose.text.stringResourceWithPreview

@Composable
fun Confirmation(viewState: ConfirmationViewState, modifier: Modifier = Modifier) {
    // The delegated composition is null until the raw resource has been parsed, so the animation
    // area stays empty for that time.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.type))
    // Starts false so the animation is shown paused on its first frame until the effect below
    // switches it on.
    var isAnimationPlaying by remember { mutableStateOf(value = false) }

    // Add a delay before starting the animation
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs only once while Confirmation stays in composition, so a
        // new viewState does not replay the 150 ms wait.
        delay(150)
        isAnimationPlaying = true
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed at 352 dp high with Crop, so the animation is scaled to fill the full width and
        // height, and whatever overflows is clipped rather than letterboxed.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxWidth().height(352.dp).withTestTag("ConfirmationAnimation"),
            isPlaying = isAnimationPlaying,
            contentScale = ContentScale.Crop,
        )

        // The when is exhaustive over the sealed class, so adding a subtype will not compile until
        // it gets a branch; the two branches use different top spacing.
        when (viewState) {
            is ConfirmationViewState.PlaceBet -> {
                ConfirmationBetPlacement(
                    viewState = viewState,
                    modifier =
                        Modifier
                            .padding(top = Spacing.Xxlarge.value)
                            .withTestTag("ConfirmationBetPlacement"),
                )
            }
            is ConfirmationViewState.PeriodSelection -> {
                ConfirmationPeriodSelection(
                    viewState = viewState,
                    modifier =
                        Modifier
                            .padding(top = Spacing.Xlarge.value)
                            .withTestTag("ConfirmationPeriodSelection"),
                )
            }
        }
    }
}

@Composable
private fun ConfirmationBetPlacement(viewState: ConfirmationViewState.PlaceBet, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.withTestTag("ConfirmationPotentialWinnings"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResourceWithPreview(StringResIds.possibleWinnings, "Possible winnings"),
            modifier = Modifier.withTestTag("ConfirmationPotentialWinningsText"),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = TextStyles.text16Bb(),
        )

        // The amount is an already formatted String and is passed through unchanged.
        ChallengeAmount(
            amount = viewState.potentialWinningAmount,
            modifier = Modifier.withTestTag("ConfirmationPotentialWinningsReward"),
            textStyle = TextStyles.text46Ba(),
            color = MaterialTheme.colors.textSecondary,
        )

        // The tax Visibility is handed to IfVisible, whose lambda receives a TextResource that is
        // resolved to a string here.
        IfVisible<TextResource>(viewState.potentialWinningTaxText) { taxesViewState ->
            Text(
                text = stringResource(taxesViewState),
                modifier = Modifier.withTestTag("ConfirmationPotentialWinningsTax"),
                color = MaterialTheme.colors.textInverse,
                style = TextStyles.text14Eb(),
            )
        }
    }
}

@Composable
private fun ConfirmationPeriodSelection(
    viewState: ConfirmationViewState.PeriodSelection,
    modifier: Modifier = Modifier,
) {
    // The horizontal padding is added after whatever the caller's modifier already holds, which
    // here is the top spacing.
    SelectionCard(
        viewState.selectionCard,
        modifier = modifier.padding(horizontal = Spacing.Small.value).withTestTag("ConfirmationPeriodSelectionCard"),
    )
}
