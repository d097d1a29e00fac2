/*
 * Draws a tappable card for an available state. A remote background image fills the box, a looping
 * remote animation sits near the top, and a button with a localized label sits at the bottom. The
 * card and the button both pass the state's id to the same callback.
 */
package offer.popular.myteam

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import resources.ConditionsRes
import app.text.style.Spacing

@Composable
fun MyTeamOnTopPlayers(
    viewState: CardState.Available,
    onClick: (id: Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // The composition downloads from the URL in the background; its value stays null until loading
    // finishes.
    val animationState = rememberLottieComposition(LottieCompositionSpec.Url(viewState.lottieUrl))
    // Reading the state's value here makes this composable recompose once the animation arrives.
    val animation = lottieComposition(animationState)
    Box(
        modifier = modifier
            .clickable {
                // A tap on the card and a tap on the button both send viewState.id, so the
                // callback cannot tell them apart.
                onCardClicked(
                    onClick,
                    viewState
                )
            }
            .withTestTag("MyTeamOnTopPlayersCard"),
        contentAlignment = Alignment.Center,
    ) {
        // A null content description leaves the background as decoration only, so accessibility
        // services skip it.
        AsyncImage(
            model = viewState.backgroundImageState.getValue(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // A null composition draws nothing, so this area stays blank while loading. Once loaded,
        // the animation repeats at 116 dp under the top spacing.
        LottieAnimation(
            composition = animation,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = Spacing.Xxxlarge.value)
                .size(116.dp),
            iterations = LottieConstants.IterateForever
        )
        // The button spans the card width minus the small side and bottom spacing, and is drawn
        // above the image.
        ButtonFromState(
            onClick = { onButtonClicked(onClick, viewState) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Spacing.Small.value,
                )
                .padding(bottom = Spacing.Small.value)
                .align(Alignment.BottomCenter)
                .withTestTag("MyTeamOnTopPlayersButton"),
            viewState = ButtonViewState(
                annotatedText = AnnotatedString(
                    stringResourceWithPreview(
                        id = ConditionsRes.create_my_bet,
                        preview = "Créer mon pari"
                    )
                )
            )
        )

    }
}

/**
 * Unwraps the loaded composition, which is null until the download completes.
 */
private fun lottieComposition(
    animation: State<LottieComposition?>,
) = animation.value

private fun onCardClicked(
    onClick: (id: Long) -> Unit,
    viewState: CardState.Available,
) {
    // Reports only the id; the rest of the state is not passed on.
    onClick(viewState.id)
}

private fun onButtonClicked(
    onClick: (id: Long) -> Unit,
    viewState: CardState.Available,
) {
    // Same callback and id as a card tap.
    onClick(viewState.id)
}
