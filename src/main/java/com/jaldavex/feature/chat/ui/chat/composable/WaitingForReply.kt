/*
 * Shows a "thinking" label whose text is painted with a highlight band that sweeps across it, and
 * plays one haptic pulse when the label appears. The label's measured width feeds back into the
 * animation: onTextLayout stores the width, and that width sets the range the gradient's start
 * position sweeps through.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.sp
import com.jaldavex.feature.chat.ui.ChatTranslations
import compose.text.stringResourceWithPreview
import theme.bodyTextStyle
import theme.themeColor118
import theme.themeColor121

@Composable
internal fun WaitingForReply(
    modifier: Modifier = Modifier
) {
    // Starts at 0, so the animation runs from 0 to 0 until the first text layout reports a width.
    // Storing that width triggers a recomposition, which passes the new range to animateFloat.
    var shimmerWidth by remember { mutableFloatStateOf(0f) }
    val shimmerTransition = rememberInfiniteTransition(label = "shimmer")

    // Sweeps from -width to +width linearly over 1500 ms, then jumps back to the start (Restart).
    // For a 200 px label, startX goes from -200 to 200.
    val translateAnim by shimmerTransition.animateFloat(
        initialValue = -shimmerWidth,
        targetValue = shimmerWidth,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmer"
    )

    // The stops at 0.3 and 0.7 bound a narrow themeColor118 band centred at 0.5, with
    // themeColor121 everywhere else. Moving startX carries that band across the text.
    val shimmerBrush = Brush.horizontalGradient(
        0.0f to MaterialTheme.colors.themeColor121,
        0.3f to MaterialTheme.colors.themeColor121,
        0.5f to MaterialTheme.colors.themeColor118, // zone de surbrillance
        0.7f to MaterialTheme.colors.themeColor121,
        1.0f to MaterialTheme.colors.themeColor121,
        startX = translateAnim
    )

    Text(
        modifier = modifier,
        text = stringResourceWithPreview(
            ChatTranslations.thinking,
            preview = "Je r\u00e9fl\u00e9chis..."
        ),
        color = MaterialTheme.colors.themeColor121,
        style = bodyTextStyle().copy(
            brush = shimmerBrush,
            lineHeight = 24.sp
        ),
        onTextLayout = { layoutResult ->
            shimmerWidth = layoutResult.size.width.toFloat()
        }
    )

    // Fires the haptic pulse once when this label enters composition.
    VibrateEffect()
}
