/*
 * Draws a circle with a radial fade that slowly grows and shrinks without end. The fade runs from
 * the getAltStateColor colour at 30% alpha out to transparent.
 */
package eventcard.ui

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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun EventCardPulseOverlay(
    modifier: Modifier = Modifier,
) {

    val pulseAnim = rememberInfiniteTransition(label = "pulseOverlayAnimation")
    // The scale goes from 1 to 1.3 over 2000 ms and back over 2000 ms because of Reverse, so one
    // full pulse takes 4 seconds.
    val pulse by pulseAnim.animateFloat(
        initialValue = 1f,
        targetValue = 1.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000),
            repeatMode = RepeatMode.Reverse
        ),
        label = "streamOverlayPulseAnimation"
    )

    // With no centre or radius given, the gradient is centred on the canvas and reaches half its
    // smaller side, which is the same as the default circle drawn below.
    val brush = Brush.radialGradient(
        colors = listOf(
            MaterialTheme.colors.getAltStateColor().copy(alpha = 0.3f),
            Color.Transparent
        )
    )

    Canvas(
        modifier = modifier
            .graphicsLayer {
                scaleX = pulse
                scaleY = pulse
            }
    ) {
        drawCircle(brush)
    }
}
