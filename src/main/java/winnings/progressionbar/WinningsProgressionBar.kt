/*
 * Draws a row of equal-width rounded bars, one per item, where the bar at the selected index
 * animates to full opacity and the others fade to 70%.
 */
package winnings.progressionbar

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import ui.shape.ScoreboardThemeColors.roundedShape
import app.text.style.Radius
import app.text.style.Spacing
import theme.progressBarColor
import units.Dimens

@Composable
internal fun WinningsProgressionBar(
    itemCount: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A zero or negative itemCount draws nothing, and a selectedIndex outside 0 until
        // itemCount leaves every bar dimmed.
        for (index in 0 until itemCount) {
            val isSelected = selectedIndex == index
            // Each bar has its own animation, so moving the selection fades the old bar down and
            // the new one up at the same time over 300 ms.
            val alpha =
                animateFloatAsState(
                    targetValue = if (isSelected) 1f else 0.7f,
                    animationSpec = tween(durationMillis = 300),
                    label = "background_alpha",
                )

            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(Dimens.dp(4))
                        .clip(roundedShape(Radius.Small.value))
                        .graphicsLayer { this.alpha = alpha.value }
                        .background(
                            color = MaterialTheme.colors.progressBarColor,
                        ),
            )
        }
    }
}
