/*
 * Renders a loading placeholder shaped like an event card, built from ShimmerPlaceholder blocks.
 * The root column takes its height from withThumbnail (MediumCardHeight or SmallCardHeight). It
 * then shows either a thumbnail block that absorbs the leftover height or a short banner strip,
 * followed by fixed-height scoreboard and odds rows. Each private helper lays out one of those
 * rows, while the card's rounded shape and grey fill come only from the root column.
 */
package eventcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.grey1

@Composable
fun EventCardShimmer(
    withThumbnail: Boolean,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the grey fill follows the rounded corners.
    Column(
        modifier = modifier
            .height(if (withThumbnail) MediumCardHeight else SmallCardHeight)
            .clip(RoundedCornerShape(Radius.Large.value))
            .background(MaterialTheme.colors.grey1),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (withThumbnail) {
            // weight(1f) gives the thumbnail whatever height the 56dp scoreboard and 68dp odds
            // rows leave. There is no bottom padding, so it sits directly on the scoreboard.
            EventCardShimmerThumbnail(
                modifier = Modifier
                    .padding(
                        start = Spacing.Xxsmall.value,
                        top = Spacing.Xxsmall.value,
                        end = Spacing.Xxsmall.value
                    )
                    .fillMaxWidth()
                    .weight(1f)
            )
        } else {
            // The padding follows height(32.dp), so the Small top spacing sits inside those 32dp
            // rather than adding to them.
            EventCardShimmerBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .padding(top = Spacing.Small.value)
                    .padding(horizontal = Spacing.Small.value)
            )
        }
        // The top padding here also falls within the 56dp height.
        EventCardShimmerScoreboard(
            modifier = Modifier
                .height(56.dp)
                .padding(top = Spacing.Small.value)
                .padding(horizontal = Spacing.Small.value)
        )
        EventCardShimmerOdds(
            modifier = Modifier
                .height(68.dp)
                .padding(horizontal = Spacing.Small.value)
        )
    }
}

@Composable
private fun EventCardShimmerBanner(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 168dp width, so the block sits at the start of the full-width banner row.
        ShimmerPlaceholder(
            modifier = Modifier
                .width(168.dp)
                .height(20.dp)
                .clip(RoundedCornerShape(Radius.Medium.value))
        )
    }
}

@Composable
private fun EventCardShimmerOdds(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The three odds placeholders share the same modifier
        val oddModifier = Modifier
            .weight(1f)
            .height(40.dp)
            .clip(RoundedCornerShape(Radius.Medium.value))
        // Each placeholder has weight(1f), so the three split the row width equally after the two
        // Xsmall gaps.
        ShimmerPlaceholder(modifier = oddModifier)
        ShimmerPlaceholder(modifier = oddModifier)
        ShimmerPlaceholder(modifier = oddModifier)
    }
}

@Composable
private fun EventCardShimmerScoreboard(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row has no fillMaxWidth, so its width is 100+36+100dp plus two Xsmall gaps, and the
        // parent column centres it.
        val sideModifier = Modifier
            .width(100.dp)
            .height(32.dp)
            .clip(RoundedCornerShape(Radius.Medium.value))
        val middleModifier = Modifier
            .width(36.dp)
            .height(20.dp)
            .clip(RoundedCornerShape(Radius.Medium.value))
        ShimmerPlaceholder(modifier = sideModifier)
        ShimmerPlaceholder(modifier = middleModifier)
        ShimmerPlaceholder(modifier = sideModifier)
    }
}

@Composable
private fun EventCardShimmerThumbnail(modifier: Modifier = Modifier) {
    // Only the top corners are rounded, so the thumbnail's bottom edge meets the scoreboard
    // squarely.
    ShimmerPlaceholder(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = Radius.Intermediate.value,
                    topEnd = Radius.Intermediate.value
                )
            )
    )
}
