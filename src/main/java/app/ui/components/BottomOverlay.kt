package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Darkens the lower part of what was drawn so the text over it stays readable: a vertical gradient
 * from transparent, at [scaleFactor] of the height, to [color] at the bottom edge.
 */
fun DrawScope.drawBottomOverlay(color: Color, scaleFactor: Float = 0.2f) {
    val startY = size.height * scaleFactor
    drawRect(
        brush = Brush.verticalGradient(listOf(Color.Transparent, color), startY = startY, endY = size.height),
        topLeft = Offset(0f, startY),
        size = Size(size.width, size.height - startY),
    )
}
