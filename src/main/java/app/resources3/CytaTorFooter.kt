/*
 * Draws a full-width footer row with a bet-count tag and caption on the left and a fixed-width
 * odds button on the right, pushed apart by SpaceBetween. Tapping the button reports the view
 * state's id together with the offset that the button supplies. When the view state's flag is set,
 * an animation is layered over the button inside the same Box, sized to it and clipped to rounded
 * corners.
 */
package app.resources3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import app.theme.betCountText
import androidx.compose.ui.unit.IntOffset
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.market.ui.animations.MultiPlusAnimation
import com.jaldavex.core.market.ui.animations.MultiplusAnimationSpecs
import com.jaldavex.tactics.odds.OddsButton
import com.jaldavex.tactics.tags.Tag
import compose.text.viewStateStringResourceWithPreview
import kotlin.time.Duration.Companion.seconds

/**
 * The odds button and the animation's width spec share this value, so the overlay's animation
 * width matches the button.
 */
private val buttonWidth = 148.dp

@Composable
fun CytaTorFooterComponent(
    viewState: CytaTorFooterViewState,
    onCytaTorOddsClicked: (String, IntOffset) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(all = Spacing.Small.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Tag(
                modifier = Modifier.withTestTag("CytaTorBetCount"),
                viewState = viewState.betCountTagViewState
            )
            Text(
                text = viewStateStringResourceWithPreview(viewState.betCountStringViewState, "Paris placés"),
                style = TextStyles.Captiontext1,
                color = MaterialTheme.colors.betCountText,
                modifier = Modifier.padding(start = Spacing.Xxsmall.dp)
            )
        }
        // Box stacks the animation on top of the button instead of placing it beside it.
        Box {
            OddsButton(
                modifier = Modifier.width(buttonWidth).withTestTag("CytaTorBetButton"),
                viewState = viewState.oddsViewState,
                onClick = { onCytaTorOddsClicked(viewState.id, it) }
            )
            if (viewState.withMultiplusAnimation) {
                // matchParentSize fits the overlay to the Box, whose size the button sets, so the
                // animation never enlarges the footer; the top padding shifts it down within that
                // area.
                MultiPlusAnimation(
                    modifier = Modifier
                        .padding(top = Spacing.Xxsmall.dp)
                        .matchParentSize()
                        .clip(RoundedCornerShape(Radius.Medium.dp)),
                    viewState = MultiplusAnimationSpecs(
                        animationWidth = buttonWidth,
                        iconWidth = 40.dp,
                        loopDuration = 4.seconds
                    )
                )
            }
        }
    }
}
