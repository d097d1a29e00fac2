/*
 * Hides the inner area of a composable so that only a thin frame of its drawn content stays
 * visible. Both lambdas are wrapped in remember, so the same instances are reused across
 * recompositions.
 */
package eventcard.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import app.text.style.Radius
import app.text.style.Spacing

/**
 * The content is drawn first, and then an inset rounded rectangle is cleared out of it. Offscreen
 * compositing keeps the clear inside this layer's own buffer, so it does not erase what lies
 * beneath in the window.
 */
@Composable
fun Modifier.drawBordersOnly(): Modifier = this
    .graphicsLayer(
        remember<GraphicsLayerScope.() -> Unit> {
            { compositingStrategy = CompositingStrategy.Offscreen }
        }
    )
    .drawWithContent(
        remember<ContentDrawScope.() -> Unit> {
            {
                val path = Path()
                // Starts Xxsmall in from the left and top and is Xsmall narrower. If Xxsmall were
                // 2px and Xsmall 4px, a 100px layer would keep x 0–2 and 98–100. The full height
                // pushes the bottom edge past the layer, so no bottom border remains.
                val rect = Rect(
                    offset = Offset(Spacing.Xxsmall.value.toPx(), Spacing.Xxsmall.value.toPx()),
                    size = Size(
                        width = size.width - Spacing.Xsmall.value.toPx(),
                        height = size.height
                    )
                )
                // Only the top corners are rounded; the bottom corners stay square.
                path.addRoundRect(
                    RoundRect(
                        rect = rect,
                        topLeft = CornerRadius(Radius.Intermediate.value.toPx()),
                        topRight = CornerRadius(Radius.Intermediate.value.toPx())
                    )
                )

                // Must run before the clear, because the clear only erases pixels that have
                // already been drawn.
                drawContent()

                // Clears the inner area so that only the borders of the content stay visible.
                drawPath(
                    path = path,
                    color = Color.Black,
                    blendMode = BlendMode.Clear
                )
            }
        }
    )
