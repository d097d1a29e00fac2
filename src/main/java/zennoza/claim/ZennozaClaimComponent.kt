/*
 * Renders an 88dp-high rounded yellow banner with centred uppercase text, a translucent dark band
 * along its bottom edge, and two diagonal stripes that sweep across it. One infinite transition
 * drives two floats: animX slides the stripe layer sideways and scale pulses the whole banner.
 * drawClaimBackground and drawStripes build paths that depend only on the draw size, and all
 * motion comes from graphicsLayer transforms. ClaimColors supplies both colours and the radius
 * shared by the clip shape and the band's corner curves.
 */
package zennoza.claim

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.widget.AutoResizeText
import app.text.style.TextStyles
import designsystem.textColor
import compose.text.stringResourceWithPreview
import reg.jaldavex.sport.R

/**
 * ZennozaClaimComponent - Displays an animated claim banner
 */
@Composable
fun ZennozaClaimComponent(
    modifier: Modifier = Modifier
) {
    // Get screen width in pixels using LocalConfiguration
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Pixel width of the whole screen, not of this composable, so the stripe sweep covers the
    // screen whatever width the banner is given.
    val screenWidth = screenWidthDp.dp.toPx().toFloat()

    val colors = MaterialTheme.colors
    // Both colours are fixed values, and the Colors receiver is only used to reach the extensions,
    // so theme changes do not alter them.
    val backgroundColor = with(ClaimColors) { colors.bgClaim() }
    val stripeColor = with(ClaimColors) { colors.bgClaimStripe() }

    // INFINITE ANIMATION - Stripe moving
    val infiniteTransition = rememberInfiniteTransition()
    // Moves the stripe layer from -screenWidth to 2 × screenWidth over 2000 ms, then jumps back to
    // the start. On a 360dp screen that is -360dp to 720dp, so the stripes enter from beyond the
    // left edge and leave past the right before restarting.
    val animX by infiniteTransition.animateFloat(
        initialValue = -screenWidth,
        targetValue = 2 * screenWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    // INFINITE ANIMATION - Scale pulsation
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.03f,
        animationSpec = infiniteRepeatable(
            animation = tween(300, easing = LinearEasing, delayMillis = 2000),
            repeatMode = RepeatMode.Reverse
        )
    )

    val radius = ClaimColors.radius

    // Scaling comes before the clip so the clipped shape scales too. The clip comes before the
    // background so the yellow fill is rounded, and drawBehind after the background paints the
    // dark band over the fill but under the children.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(88.dp)
            .graphicsLayer {
                // scale holds 1 through the 2000 ms delay, then grows to 1.03 over 300 ms, and
                // Reverse mode runs it back toward 1.
                scaleX = scale
                scaleY = scale
            }
            .clip(RoundedCornerShape(radius))
            .background(backgroundColor)
            .drawBehind {
                drawClaimBackground()
            }
    ) {
        // drawStripes gets only the colour, so its path sits at offset zero and all movement comes
        // from translationX. The parent's clip trims the stripes once they move outside its
        // bounds.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { translationX = animX }
                .drawWithCache { onDrawWithContent { drawStripes(stripeColor) } }
        )

        // Drawn after the stripe layer, so the single-line centred text stays on top of the
        // stripes.
        AutoResizeText(
            AnnotatedString(stringResourceWithPreview(R.string.claim, "Claim").uppercase()),
            TextStyles.headingStyle().fontSize,
            Modifier.align(Alignment.Center),
            colors.textColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            textStyle = TextStyles.textStyle14Ba()
        )
    }
}

/**
 * Draws a translucent dark band along the bottom edge, curving up into both corners
 */
private fun DrawScope.drawClaimBackground() {
    val bottomLineHeight = 4.dp.toPx()

    // Same radius as the clip shape, so the band's corner curves follow the banner's rounded
    // corners.
    val radius = ClaimColors.radius.toPx()
    // With height 88dp, band 4dp and radius R, the path starts at (0, 84dp−R), curves to (R+4dp,
    // 84dp), runs to (width−R−4dp, 84dp), curves up to (width, 84dp−R), then drops to both bottom
    // corners.
    val path = Path().apply {
        // Start on the left edge, above the bottom band
        moveTo(0f, size.height - (bottomLineHeight + radius))

        // Left corner curve down onto the top of the band
        cubicTo(
            0f, size.height - bottomLineHeight,
            0f + radius, size.height - bottomLineHeight,
            0f + radius + bottomLineHeight, size.height - bottomLineHeight
        )

        // Top of the band from left to right corner
        lineTo(size.width - (bottomLineHeight + radius), size.height - bottomLineHeight)

        // Right corner curve up to the right edge
        cubicTo(
            size.width - radius, size.height - bottomLineHeight,
            size.width, size.height - bottomLineHeight,
            size.width, size.height - (bottomLineHeight + radius)
        )

        // Right edge down to the bottom
        lineTo(size.width, size.height)

        // Back to bottom-left
        lineTo(0f, size.height)

        close()
    }

    // 25% black over the yellow fill darkens it along the bottom edge.
    drawPath(
        path = path,
        color = Color.Black.copy(alpha = 0.25f)
    )
}

/**
 * Draws two translucent diagonal stripes starting at the given horizontal offset
 */
private fun DrawScope.drawStripes(color: Color, animX: Float = 0f) {
    val stripeWidth = 40.dp.toPx()
    // Each stripe's bottom edge is shifted gapWidth left of its top, which sets the slant of both
    // stripes.
    val gapWidth = 2 * stripeWidth

    val path = Path().apply {
        // Narrow stripe
        moveTo(animX, 0f)
        lineTo(animX - stripeWidth, 0f)
        // With animX 0, the narrow stripe spans −40dp..0 at the top and −120dp..−80dp at the
        // bottom, so at rest it lies left of the layer's origin.
        lineTo(animX - (stripeWidth + gapWidth), size.height)
        lineTo(animX - gapWidth, size.height)
        lineTo(animX, 0f)

        // Wide stripe
        val secondStart = animX + 4 * stripeWidth
        // The wide stripe's top spans 40dp..160dp and its bottom −40dp..80dp.
        val secondWidth = 3 * stripeWidth
        moveTo(secondStart, 0f)
        lineTo(secondStart - secondWidth, 0f)
        lineTo(secondStart - (secondWidth + gapWidth), size.height)
        lineTo(secondStart - gapWidth, size.height)
        lineTo(secondStart, 0f)
    }

    // The stripe colour at half alpha lets the background show through.
    drawPath(path, color = color.copy(alpha = 0.5f))
}
