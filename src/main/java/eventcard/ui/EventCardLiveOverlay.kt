/*
 * Paints a vertical gradient over the modifier's bounds, from transparent at the top to the theme
 * overlay colour, fully opaque from halfway down.
 */
package eventcard.ui

import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import designsystem.overlay

@Composable
fun EventCardLiveOverlay(modifier: Modifier = Modifier) {
    val gradient = Brush.verticalGradient(
        0.0f to Color.Transparent,
        0.2f to MaterialTheme.colors.overlay.copy(alpha = 0.4f),
        0.3f to MaterialTheme.colors.overlay.copy(alpha = 0.7f),
        0.4f to MaterialTheme.colors.overlay.copy(alpha = 0.9f),
        0.5f to MaterialTheme.colors.overlay
    )
    // Canvas has no size of its own, so the caller's modifier must give it one or nothing is
    // drawn.
    Canvas(modifier = modifier) {
        drawRect(brush = gradient)
    }
}
