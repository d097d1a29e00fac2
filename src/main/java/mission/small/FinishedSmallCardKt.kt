/*
 * Renders a compact, clickable card for a finished mission with Jetpack Compose. A Box stacks its
 * children in order: a cropped background image, then a centered column with the reward, title and
 * optional description, then a looping Lottie animation in the top-end corner, and last an
 * optional info button in the bottom-end corner. The card reports taps by the view state's id,
 * through onClick for the card body and through notifyAction for the button. The animation's
 * composition and progress are remembered across recompositions, and the progress value drives the
 * Lottie drawing on every frame.
 */
package mission.small

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.ui.FinishedSmallCardViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState

import icons.IconResources
import reward.MissionReward
import theme.bodyStyle
import app.text.style.Radius
import app.text.style.Spacing
import theme.cardBackground
import theme.cardContent
import theme.cardTitleStyle

/**
 * Small card of a finished mission: background image, reward, title and a looping animation,
 * with an optional action button in the bottom end corner.
 */
@Composable
fun FinishedSmallCard(
    viewState: FinishedSmallCardViewState,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
    notifyAction: (String) -> Unit = {},
) {
    // Until the animation loads, composition is null and the animation slot stays empty while the
    // rest of the card shows.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.iconAnimationResourceIdentifier))
    // IterateForever keeps progress cycling from start to end for as long as the card stays in
    // composition, so the animation never settles on a final frame.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever,
    )
    // Order matters here: width is fixed first so aspectRatio can derive the height (a 356 dp wide
    // card gets about 149.7 dp), and clip comes before clickable and background so both the ripple
    // and the fill keep the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.3783784f)
            .clip(RoundedCornerShape(Radius.Large.value))
            .clickable {
                // Only the id is passed up, so the caller must map it back to its mission.
                onClick(viewState.id)
            }
            .withTestTag("FinishedSmallCard")
            .background(MaterialTheme.colors.cardBackground)
    ) {
        // A null content description treats the image as decorative, and Crop scales it to cover
        // the whole card, trimming whichever edges overflow.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // The column has padding on the top and sides only, so text that runs long is not kept off
        // the bottom edge.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Spacing.Medium.value)
                .padding(horizontal = Spacing.Large.value),
        ) {
            MissionReward(
                viewState.reward,
                Modifier.withTestTag("FinishedSmallCardReward"),
            )
            // The title is held to a single line and ends in an ellipsis when it is too wide for
            // the card.
            RichText(
                text = viewState.title,
                style = cardTitleStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value)
                    .withTestTag("FinishedSmallCardTitle"),
                color = MaterialTheme.colors.cardContent,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The description goes through onVisible typed as AnnotatedStringState, and the block
            // receives that value as it.
            viewState.description.onVisible<AnnotatedStringState> {
                // Up to two lines are allowed here, and any longer description ends in an
                // ellipsis.
                RichText(
                    text = it,
                    style = bodyStyle,
                    modifier = Modifier.fillMaxWidth().withTestTag("FinishedSmallCardDescription"),
                    color = MaterialTheme.colors.cardContent,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        // Progress is passed as a lambda, so its per-frame changes are read at draw time instead
        // of recomposing the whole card.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = Spacing.Xsmall.value, end = Spacing.Xsmall.value)
                .size(52.dp),
            contentScale = ContentScale.Crop,
        )
        // When isRulesVisible is false, nothing is drawn in the bottom-end corner.
        if (viewState.isRulesVisible) {
            // This view state is created anew on each recomposition, not remembered.
            val button = IconButtonViewState(
                IconButtonSpecs(
                    IconResources.info,
                    IconButtonType.GHOST_PRIMARY_ALT,
                    ButtonSize.SMALL,
                ),
            )
            // Its tap calls notifyAction with the card's id, separate from the onClick path of the
            // card body.
            IconButton(
                button,
                { notifyAction(viewState.id) },
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Spacing.Small.value, bottom = Spacing.Small.value),
            )
        }
    }
}
