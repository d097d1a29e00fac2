package compose.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a rounded-rect shadow behind the content. Offsets move only the left and top edges, while
 * spread grows every side.
 */
fun Modifier.shadow(
    color: Color = Color.Black,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = this.then(
    Modifier.drawWithCache {
        drawShadowWithCache(
            spread,
            offsetX,
            offsetY,
            blurRadius,
            color,
            cornerRadius
        )
    }
)

/**
 * Here, we use a Paint object to hold our shadow Color, as well as a
 * BlurMaskFilter (accessed through frameworkPaint) which will apply the shadow blur.
 */
private fun CacheDrawScope.drawShadowWithCache(
    spread: Dp,
    offsetX: Dp,
    offsetY: Dp,
    blurRadius: Dp,
    color: Color,
    cornerRadius: Dp
): DrawResult {
    // Paint and filter are built once per cache pass and reused for every draw until the size or
    // read state changes.
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    // Compute some pixel values.
    val spreadPixel = spread.toPx()

    // Distance (px) between the left and top sides of the shadow and the child.
    val leftPixel = (0f - spreadPixel) + offsetX.toPx()
    val topPixel = (0f - spreadPixel) + offsetY.toPx()
    // Right and bottom values are our placement in this coordinate plane (as opposed to distance)
    val rightPixel = (this.size.width + spreadPixel)
    val bottomPixel = (this.size.height + spreadPixel)

    // The blur filter is only attached for a non-zero radius, so 0.dp gives a sharp-edged shape.
    if (blurRadius != 0.dp) {
        frameworkPaint.maskFilter =
            (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
    }
    frameworkPaint.color = color.toArgb()

    // onDrawBehind paints before the content, so the shadow sits underneath it.
    return onDrawBehind {
        drawShadowBehind(
            leftPixel,
            topPixel,
            rightPixel,
            bottomPixel,
            cornerRadius,
            paint
        )
    }
}

private fun DrawScope.drawShadowBehind(
    leftPixel: Float,
    topPixel: Float,
    rightPixel: Float,
    bottomPixel: Float,
    cornerRadius: Dp,
    paint: Paint
) {
    this.drawContext.canvas.drawRoundRect(
        left = leftPixel,
        top = topPixel,
        right = rightPixel,
        bottom = bottomPixel,
        cornerRadius.toPx(),
        radiusY = cornerRadius.toPx(),
        paint
    )
}
