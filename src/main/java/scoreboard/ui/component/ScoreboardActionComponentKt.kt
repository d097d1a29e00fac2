/*
 * Draws a single-line scoreboard action badge whose look depends on which kind of StyledText it
 * gets. The public composable picks a mode per variant: Occasion pulses its opacity forever and
 * hides the icon, Var stays fully opaque with a leading icon, and None draws nothing. The private
 * content composable then builds the shared row, taking its shape and text style from the
 * IconStyle.
 */
package scoreboard.ui.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.textStyle14BbCached
import app.text.style.textStyle14EbCached
import app.text.style.themeColor126
import app.text.style.themeColor129
import app.text.style.themeColor145
import icons.IconResources
import androidx.compose.ui.res.painterResource
import scoreboard3.StyledText
import ui.shape.ScoreboardThemeColors
import ui.style.IconStyle

@Composable
fun ScoreboardActionComponent(viewState: StyledText, modifier: Modifier = Modifier) {
    when (viewState) {
        is StyledText.Occasion -> {
            // The opacity animates from 1 down to 0.4 over 1000 ms and, with Reverse, back up
            // again, so one full pulse lasts 2000 ms. Because the value is read here through the
            // delegate, this branch recomposes on every animation frame.
            val alpha by rememberInfiniteTransition(label = "ScoreboardOccasionInfiniteAnimation").animateFloat(
                initialValue = 1f,
                targetValue = 0.4f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1000
                    ),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "ScoreboardOccasionFadeAnimation"
            )

            ScoreboardActionContent(
                viewState = viewState,
                alpha = alpha,
                shouldDisplayIcon = false,
                modifier = modifier
            )
        }

        is StyledText.Var -> ScoreboardActionContent(
            viewState = viewState,
            alpha = 1f,
            shouldDisplayIcon = true,
            modifier = modifier
        )
        // None draws nothing at all, not even the background row.
        StyledText.None -> Unit
    }
}

/**
 * Both visible variants share this row; the caller's alpha and icon flag are what make it either
 * the pulsing badge or the static one.
 */
@Composable
private fun ScoreboardActionContent(
    viewState: StyledText,
    alpha: Float,
    shouldDisplayIcon: Boolean,
    modifier: Modifier = Modifier,
) {
    // A Full badge is a plain rectangle, while a Light badge rounds only its two top corners with
    // the Medium radius and keeps the bottom edge square.
    val shape = when (viewState.style) {
        IconStyle.Full -> RectangleShape
        IconStyle.Light -> ScoreboardThemeColors.cornerShape(topStart = Radius.Medium.dp, topEnd = Radius.Medium.dp)
    }
    // graphicsLayer comes before background in the chain, so the alpha fades the background, icon
    // and text together. Moving it after background would leave the background fully opaque.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = modifier
            .graphicsLayer { this.alpha = alpha }
            .background(
                color = MaterialTheme.colors.themeColor129,
                shape = shape
            )
            .padding(Spacing.Small.dp)
    ) {
        // Only Var passes true here. The spacer keeps an extra-small gap between the icon and the
        // text.
        if (shouldDisplayIcon) {
            Icon(
                painter = painterResource(IconResources.actionIcon),
                contentDescription = null,
                tint = MaterialTheme.colors.themeColor145()
            )
            Spacer(modifier = Modifier.width(Spacing.Xsmall.dp))
        }
        // The text is limited to one line and ends in an ellipsis when it is too long. Its style
        // is chosen from IconStyle in the same way as the shape.
        Text(
            text = viewState.text,
            color = MaterialTheme.colors.themeColor126(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = when (viewState.style) {
                IconStyle.Full -> textStyle14EbCached()
                IconStyle.Light -> textStyle14BbCached()
            }
        )
    }
}
