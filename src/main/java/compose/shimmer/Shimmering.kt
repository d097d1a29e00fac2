/*
 * Draws an animated shimmer placeholder: a Spacer painted with a solid base color and, on top of
 * it, a horizontal gradient whose end edge moves. An infinite transition drives a float from 0 to
 * 1000 over 1000 ms with linear easing, restarting each cycle. Each frame's value becomes the
 * gradient's endX, so the colors stretch further across the area.
 */
package compose.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.theme.colors.defaultColor

@Composable
fun HorizontalShimmering(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.defaultColor(),
    list: List<Color> = listOf(
        MaterialTheme.colors.defaultColor().copy(0.9f),
        Color.White,
        MaterialTheme.colors.defaultColor().copy(0.9f)
    ),
    shape: Shape = RectangleShape
) {
    val translateAnimation = rememberInfiniteTransition(label = "horizontal shimmering")
    val translateAnim = translateAnimation.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing,
            ),
        ),
        label = "horizontal shimmering translation animation"
    )
    // Reading translateAnim.value here recomposes on every frame. For example, at 500 ms endX is
    // 500f, so the three colors spread over x 0..500 px, and the clamped last color fills
    // everything to its right.
    val brush = Brush.horizontalGradient(
        colors = list,
        startX = 0f,
        endX = translateAnim.value,
    )

    // The base color is drawn first and the gradient over it, both in the same shape. The Spacer
    // has no content, so the caller's modifier must give it a size.
    Spacer(
        modifier = modifier
            .background(color, shape)
            .background(brush, shape)
    )
}
