/*
 * Draws a pulsing live indicator as three concentric circles in the theme colour. The outer and
 * inner circles animate on one shared one-second loop that reverses, and the middle ring stays
 * fixed.
 */
package app.ui.live

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.text.style.themeColor110

@Composable
fun LiveIcon(
    modifier: Modifier = Modifier,
) {
    val infiniteTransition = rememberInfiniteTransition("LiveIconInfiniteTransition")
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(durationMillis = 1000),
        repeatMode = RepeatMode.Reverse
    )
    // Outer ring scales between the full radius and 0.8 of it. For example, a width of 30 gives a
    // radius of 15 shrinking to 12.
    val largeRadius by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.8000001f,
        animationSpec = animationSpec,
        label = "LiveIconLargeRadiusFloatAnimation"
    )
    // Because both animations share the same spec, the inner dot grows from a third of the radius
    // to about 0.53 while the outer ring shrinks. With a radius of 15, that is 5 growing to 8.
    val smallRadius by infiniteTransition.animateFloat(
        initialValue = 0.33333334f,
        targetValue = 0.53333336f,
        animationSpec = animationSpec,
        label = "LiveIconSmallRadiusFloatAnimation"
    )
    val liveColor = MaterialTheme.colors.themeColor110

    // The radius uses only the width, so a non-square size still gives circles sized by width. The
    // middle ring is fixed at two-thirds of the radius.
    Canvas(
        modifier = modifier,
        onDraw = {
            val outerRadius = size.width / 2
            drawCircle(color = liveColor, radius = outerRadius * largeRadius, alpha = 0.2f)
            drawCircle(color = liveColor, radius = outerRadius * 0.6666667f, alpha = 0.4f)
            drawCircle(color = liveColor, radius = outerRadius * smallRadius)
        }
    )
}
