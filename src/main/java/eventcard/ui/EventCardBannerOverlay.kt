/*
 * Draws a 64 dp strip filled with a top-to-bottom gradient that runs from two theme banner colours
 * to transparent. The whole strip is drawn at half opacity.
 */
package eventcard.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import designsystem.bannerGradientMiddle
import designsystem.bannerGradientStart

@Composable
fun EventCardBannerOverlay(
    modifier: Modifier = Modifier
) {
    // The brush is rebuilt from the current theme colours on each recomposition. With three evenly
    // spaced stops over the 64 dp height, the middle colour falls at 32 dp.
    val gradient = Brush.verticalGradient(
        listOf(
            MaterialTheme.colors.bannerGradientStart,
            MaterialTheme.colors.bannerGradientMiddle,
            Color.Transparent,
        )
    )
    // The 0.5 alpha also applies to the opaque start colour, so no part of the strip fully hides
    // what lies beneath it.
    Canvas(
        modifier = modifier
            .height(64.dp)
            .alpha(0.5f)
    ) {
        drawRect(brush = gradient)
    }
}
