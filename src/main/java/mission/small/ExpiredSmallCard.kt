/*
 * Draws an expired mission's small card as a Box that stacks, in order, the cropped background
 * image, a centred column with title and description, the looping Lottie icon pinned to the top
 * end, and the rules button pinned to the bottom end when viewState.isRulesVisible is true. A tap
 * on the card passes viewState.id to onClick; a tap on the rules button passes the same id to
 * notifyAction.
 */
package mission.small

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.ui.ExpiredSmallCardViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.IconResources
import theme.bodyStyle
import theme.cardBackground
import theme.cardContent
import theme.cardTitleStyle

/**
 * Small card of an expired mission, laid out like the finished one: background image, title,
 * description, the expired icon animation in the top end corner and, when the rules apply, their
 * button in the bottom end corner.
 */
@Composable
fun ExpiredSmallCard(
    viewState: ExpiredSmallCardViewState,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
    notifyAction: (String) -> Unit = {},
) {
    // While the raw animation loads, composition is null and LottieAnimation draws nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.iconAnimationResourceIdentifier))
    // Loops forever; restartOnPlay starts it again from the beginning whenever isPlaying turns
    // true again.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        restartOnPlay = true,
        iterations = LottieConstants.IterateForever,
    )
    // The caller's modifier comes first. The height is the width divided by 2.3783784, e.g. 74 dp
    // for a 176 dp wide card. clip comes before clickable and background, so the ripple and the
    // background both keep the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.3783784f)
            .clip(RoundedCornerShape(Radius.Large.value))
            .clickable { onClick(viewState.id) }
            .withTestTag("ExpiredSmallCard")
            .background(MaterialTheme.colors.cardBackground)
    ) {
        // Crop fills the card keeping the image's proportions and trims what overflows; with no
        // content description, accessibility services skip it.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Fills the card inside a Medium top inset and Large side insets, so the texts sit at the
        // top, centred.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Spacing.Medium.value)
                .padding(horizontal = Spacing.Large.value),
        ) {
            // One line at most; a longer title ends in an ellipsis.
            RichText(
                text = viewState.title,
                style = cardTitleStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag("ExpiredSmallCardTitle"),
                color = MaterialTheme.colors.cardContent,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Up to two lines, Xsmall below the title, then ellipsised.
            RichText(
                text = viewState.description,
                style = bodyStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value)
                    .withTestTag("ExpiredSmallCardDescription"),
                color = MaterialTheme.colors.cardContent,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // Drawn after the column, so it covers the text where they overlap; its 52 dp square is
        // inset by Xsmall from the top and end edges.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = Spacing.Xsmall.value, end = Spacing.Xsmall.value)
                .size(52.dp),
            contentScale = ContentScale.Crop,
        )
        // When false the button is not composed at all, and nothing takes its corner.
        if (viewState.isRulesVisible) {
            // Drawn last, so it lies on top; a tap on it is taken by the button and goes to
            // notifyAction, not to the card's onClick.
            IconButton(
                IconButtonViewState(
                    IconButtonSpecs(IconResources.info, IconButtonType.GHOST_PRIMARY_ALT, ButtonSize.SMALL),
                ),
                { notifyAction(viewState.id) },
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Spacing.Small.value, bottom = Spacing.Small.value),
            )
        }
    }
}
